/*
 * Value holder whose equality, hash and text all come from the key size and the variant, so equal
 * parameters also hash alike.
 */
package unnamed;

import java.util.Objects;

/** Parameters for AES-GCM-SIV keys: the key size in bytes and the variant. */
public final class AesGcmSivParameters extends Parameters {
  public final int keySizeBytes;
  public final Variant variant;

  public AesGcmSivParameters(int keySizeBytes, Variant variant) {
    this.keySizeBytes = keySizeBytes;
    this.variant = variant;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof AesGcmSivParameters)) {
      return false;
    }
    AesGcmSivParameters other = (AesGcmSivParameters) o;
    // The variant is compared by reference, so a match needs the very same variant object as well
    // as an equal size.
    return other.keySizeBytes == keySizeBytes && other.variant == variant;
  }

  @Override
  public final int hashCode() {
    return Objects.hash(keySizeBytes, variant);
  }

  @Override
  public final String toString() {
    return "AesGcmSiv Parameters (variant: " + variant + ", " + keySizeBytes + "-byte key)";
  }
}
