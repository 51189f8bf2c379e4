/* Stand-in (not the real library): a library internal that shares MultiTypeHolder (Tink, protobuf, Crashlytics, Play services client, logging); the app never builds that role. See README, "Stand-ins". */
package unnamed;

/** The coded output over a fixed array: varints and raw bytes from position up to limit. */
final class ProtoOutput {
    final byte[] buffer;
    final int limit;
    int position;
    MultiTypeHolder writer;

    ProtoOutput(int size, byte[] buffer) {
        this.buffer = buffer;
        this.limit = size;
    }

    void writeTag(int fieldNumber, int wireType) {
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    void writeUInt32NoTag(int value) {
        while ((value & ~0x7F) != 0) {
            write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        write(value);
    }

    void write(byte[] bytes, int offset, int length) {
        if (length > limit - position) {
            throw new IllegalStateException("Out of space: position " + position + ", limit " + limit + ", length " + length);
        }
        System.arraycopy(bytes, offset, buffer, position, length);
        position += length;
    }

    private void write(int value) {
        write(new byte[] {(byte) value}, 0, 1);
    }
}
