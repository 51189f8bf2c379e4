/*
 * Wraps a byte array as a value whose equality, hash and text form all follow the array's
 * contents. The constructor copies the first i bytes of the given array, so later changes to the
 * caller's array do not reach this object. of copies the whole array and rejects null.
 */
package unnamed;

import java.util.Arrays;

public final class ByteData {
    public final byte[] bytes;

    /**
     * Copies exactly i bytes from the start of bArr. An i larger than bArr.length makes arraycopy
     * throw IndexOutOfBoundsException. A negative i fails earlier, with
     * NegativeArraySizeException.
     */
    public ByteData(int i, byte[] bArr) {
        byte[] bArr2 = new byte[i];
        this.bytes = bArr2;
        System.arraycopy(bArr, 0, bArr2, 0, i);
    }

    public static ByteData of(byte[] bArr) {
        if (bArr != null) {
            return new ByteData(bArr.length, bArr);
        }
        throw new NullPointerException("data must be non-null");
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ByteData)) {
            return false;
        }
        return Arrays.equals(((ByteData) obj).bytes, this.bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        return "Bytes(" + hex(this.bytes) + ")";
    }

    /** The bytes as lower-case hex digits, two a byte. */
    private static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Example: byte -1 (0xFF) gives (b >> 4) & 0xF = 15 and b & 0xF = 15, so "ff". The
            // mask drops the sign bits that the shift copies in.
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
