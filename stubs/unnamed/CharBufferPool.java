/* Stand-in (not the real library): a kotlinx.serialization JSON internal that JsonCodec and JsonStateWriter use. See README, "Stand-ins". */
package unnamed;

/** CharArrayPool: keeps released buffers up to a total of 2M chars. */
final class CharBufferPool {
    static final CharBufferPool shared = new CharBufferPool();
    static final int MAX_TOTAL = 2097152;
    final BufferQueue buffers = new BufferQueue();
    int totalSize;

    synchronized void release(char[] array) {
        if (totalSize + array.length < MAX_TOTAL) {
            totalSize += array.length;
            buffers.addLast(array);
        }
    }
}
