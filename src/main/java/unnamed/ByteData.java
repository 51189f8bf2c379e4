package unnamed;

import java.util.Arrays;

public final class ByteData {
    public final byte[] bytes;

    /**
     * Copies the first i bytes, so later changes to the caller's array are not seen. If i exceeds
     * bArr.length, arraycopy throws.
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
        AnimationState.error("data must be non-null");
        return null;
    }

    /**
     * Equality and hash depend on the byte contents, not on array identity.
     */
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
        return "Bytes(" + Parameters.format(this.bytes) + ")";
    }
}
