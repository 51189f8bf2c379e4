/*
 * Builds a ChaCha20-Poly1305 AEAD by creating an encrypt cipher and a decrypt cipher from one
 * master key, with variant choosing which ChaChaAeadCipher mode createCipher uses.
 */
package unnamed;

public final class ChaCha20Poly1305Aead extends ReceiverBase {
    public final int variant;

    public ChaCha20Poly1305Aead(int variant, byte[] masterKey) {
        super(0);
        // variant must be set before the createCipher calls below, since createCipher switches on
        // it.
        this.variant = variant;
        if (ArrayCapacity.isFipsSupported(1)) {
            this.encryptCipher = createCipher(1, masterKey);
            this.decryptCipher = createCipher(0, masterKey);
        } else {
            Unreachable.fail("Can not use ChaCha20Poly1305 in FIPS-mode.");
            throw null;
        }
    }

    @Override
    public final AeadCipher createCipher(int operationType, byte[] masterKey) {
        switch (variant) {
            case 0:
                return new ChaChaAeadCipher(masterKey, operationType, 0);
            default:
                // Any variant other than 0 maps to mode 1.
                return new ChaChaAeadCipher(masterKey, operationType, 1);
        }
    }
}
