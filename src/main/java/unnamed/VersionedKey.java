/*
 * Pairs a DigestUpdatable key with an int version, so that both feed a MessageDigest and both
 * decide equality and hashing.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class VersionedKey implements DigestUpdatable {
   public final int version;
   public final DigestUpdatable key;

   public VersionedKey(int version, DigestUpdatable key) {
      this.version = version;
      this.key = key;
   }

   @Override
   public final void updateDigest(MessageDigest digest) {
      this.key.updateDigest(digest);
      // The version is written as 4 big-endian bytes after the key's bytes; for example, version 1
      // appends 00 00 00 01.
      byte[] versionBytes = ByteBuffer.allocate(4).putInt(this.version).array();
      digest.update(versionBytes);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof VersionedKey) {
         VersionedKey that = (VersionedKey)other;
         // Two instances are equal only when both the version and the wrapped key match.
         if (this.version == that.version && this.key.equals(that.key)) {
            result = true;
            return result;
         }
      }

      result = false;
      return result;
   }

   @Override
   public final int hashCode() {
      DigestUpdatable key = this.key;
      // The key's hash is combined with the version, the same fields equals compares.
      return com.bumptech.glide.util.Util.hashCode(key, version);
   }
}
