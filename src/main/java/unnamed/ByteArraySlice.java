/*
 * A window onto a byte array: offset and length are checked against the whole array once in the
 * constructor, and every read then adds offset to an index relative to the slice. Only byteAt
 * checks the index; unsafeByteAt and copyBytes trust the caller.
 */
package unnamed;

public final class ByteArraySlice extends ByteBase {
    public final int offset;
    public final int length;

    public ByteArraySlice(byte[] bytes, int offset, int length) {
        super(bytes);
        // Requires 0 <= offset <= offset + length <= bytes.length, so every later read of a valid
        // slice index lands inside the array.
        Bounds.checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        int size = this.length;
        int start;
        // One test covers both bounds: the result is negative only if index < 0 or index >= size.
        // With size 4, index 4 gives 4 - 5 = -1 and fails, while index 3 gives 0 | 3 = 3 and
        // passes.
        if ((size - (index + 1) | index) < 0) {
            if (index < 0) {
                StringBuilder message = new StringBuilder("Index < 0: ");
                message.append(index);
                throw new ArrayIndexOutOfBoundsException(message.toString());
            } else {
                StringBuilder message = new StringBuilder("Index > length: ");
                message.append(index);
                message.append(", ");
                message.append(size);
                throw new ArrayIndexOutOfBoundsException(message.toString());
            }
        } else {
            byte[] data = this.bytes;
            start = this.offset;
            return data[index + start];
        }
    }

    @Override
    public final void copyBytes(int count, byte[] target) {
        // Copies the first count bytes of the slice to the start of target; count is assumed to be
        // no larger than length.
        System.arraycopy(this.bytes, this.offset, target, 0, count);
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    /**
     * No bounds check: callers must already know that 0 <= index < length.
     */
    @Override
    public final byte unsafeByteAt(int index) {
        byte[] data = this.bytes;
        int start = this.offset;
        return data[index + start];
    }

    @Override
    public final int size() {
        return this.length;
    }
}
