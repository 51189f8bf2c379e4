package unnamed;

import java.io.IOException;

public final class BoundedBytes extends LeafBytes {
    public final byte[] bytes;
    public final int offset;
    public final int length;

    public BoundedBytes(byte[] bytes, int offset, int length) {
        Sizeable.checkRange(offset, offset + length, bytes.length);
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final LeafBytes substring(int beginIndex, int endIndex) {
        int count = Sizeable.checkRange(beginIndex, endIndex, length);
        if (count == 0) {
            return Sizeable.EMPTY;
        } else {
            return new BoundedBytes(bytes, offset + beginIndex, count);
        }
    }

    @Override
    public final void copyTo(int length, byte[] target) {
        System.arraycopy(bytes, offset, target, 0, length);
    }

    @Override
    public final void writeTo(CodedOutput output) throws IOException {
        output.write(bytes, offset, length);
    }

    @Override
    public final boolean equalsRope(Sizeable other) {
        boolean result;
        if (!(other instanceof ArrayBytes) && !(other instanceof BoundedBytes)) {
            result = other.equalsRope(this);
        } else {
            int otherSize = other.size();
            int size = length;
            if (size > otherSize) {
                int capacity = String.valueOf(size).length() + 18 + String.valueOf(size).length();
                String message = new StringBuilder(capacity).append("Length too large: ").append(size).append(size).toString();
                throw new IllegalArgumentException(message);
            } else if (size > other.size()) {
                int otherLength = other.size();
                int capacity = String.valueOf(size).length() + 27 + String.valueOf(otherLength).length();
                String message = new StringBuilder(capacity).append("Ran off end of other: 0, ").append(size)
                        .append(", ").append(otherLength).toString();
                throw new IllegalArgumentException(message);
            } else {
                byte[] data = bytes;
                int start = offset;
                if (other instanceof ArrayBytes) {
                    result = Sizeable.rangeEquals(data, start, ((ArrayBytes) other).bytes, 0, size);
                } else if (other instanceof BoundedBytes) {
                    BoundedBytes bounded = (BoundedBytes) other;
                    result = Sizeable.rangeEquals(data, start, bounded.bytes, bounded.offset, size);
                } else {
                    result = other.substring(0, size).equals(this.substring(start, size + start));
                }
            }
        }

        return result;
    }

    @Override
    public final int partialHash(int hash, int count) {
        return ByteHashing.partialHash(hash, bytes, offset, count);
    }

    @Override
    public final byte byteAt(int index) {
        return bytes[offset + index];
    }

    @Override
    public final int size() {
        return length;
    }
}
