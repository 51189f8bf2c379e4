/* Stand-in (not the real library): a kotlinx.serialization JSON internal that JsonCodec and JsonStateWriter use. See README, "Stand-ins". */
package unnamed;

/** JsonToStringWriter: a growing char array, given back to the pool on release. */
final class StringWriterBuffer {
    char[] array;
    int size;

    /** The Kotlin default-arguments constructor: the arguments are the defaults mask and marker. */
    StringWriterBuffer(int mask, byte marker) {
    }

    void write(String text) {
        int length = text.length();
        if (size + length > array.length) {
            array = java.util.Arrays.copyOf(array, Math.max(size + length, array.length * 2));
        }
        text.getChars(0, length, array, size);
        size += length;
    }

    void release() {
        CharBufferPool.shared.release(array);
    }

    @Override
    public String toString() {
        return new String(array, 0, size);
    }
}
