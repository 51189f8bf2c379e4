/*
 * Declares a byte-array encrypt and decrypt pair. Each call takes associated data beside the
 * payload and reports failure through the standard Java Cryptography Architecture checked
 * exceptions, which every caller must handle.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public interface CipherEngine {
    byte[] decrypt(byte[] data, byte[] associatedData)
            throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException;

    byte[] encrypt(byte[] data, byte[] associatedData)
            throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException;
}
