/*
 * Feeds bytes into a two-accumulator hash state in 16-byte stripes, read as two little-endian
 * longs. A 23-byte buffer holds the tail that does not yet fill a stripe and stays in write mode
 * between calls; processed counts the bytes mixed so far.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StreamHasher {
    public final ByteBuffer buffer;
    public final int chunkSize;
    public final int stripeSize;
    public long accumulator1 = 0;
    public long accumulator2 = 0;
    public int processed = 0;

    public StreamHasher() {
        ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;
        this.chunkSize = 16;
        this.stripeSize = 16;
        this.buffer = ByteBuffer.allocate(23).order(byteOrder);
    }

    public final void processBuffered() {
        ByteBuffer byteBuffer = this.buffer;
        // Flips to read the buffered bytes and mixes every full stripe, then compact moves the
        // leftover bytes (fewer than 16) to the front and puts the buffer back in write mode.
        byteBuffer.flip();
        while (byteBuffer.remaining() >= this.stripeSize) {
            processStripe(byteBuffer);
        }
        byteBuffer.compact();
    }

    // Mixes one 16-byte block into the state (MurmurHash3 x64/128 round).
    public final void processStripe(ByteBuffer buffer) {
        long j0 = buffer.getLong();
        long j1 = buffer.getLong();
        long h1 = this.accumulator1;
        this.accumulator1 = Long.rotateLeft(j0 * -8663945395140668459L, 31) * 5545529020109919103L ^ h1;
        long rotated = Long.rotateLeft(this.accumulator1, 27);
        long h2 = this.accumulator2;
        this.accumulator1 = (rotated + h2) * 5L + 1390208809L;
        this.accumulator2 = Long.rotateLeft(j1 * 5545529020109919103L, 33) * -8663945395140668459L ^ h2;
        this.accumulator2 = (Long.rotateLeft(this.accumulator2, 31) + this.accumulator1) * 5L + 944331445L;
        this.processed += 16;
    }

    public final StreamHasher update(byte[] bytes) {
        int length = bytes.length;
        ByteBuffer wrapped = ByteBuffer.wrap(bytes, 0, length).order(ByteOrder.LITTLE_ENDIAN);
        // Small input is only buffered and gets mixed once fewer than 8 bytes of room remain. For
        // example, two 10-byte updates reach position 20 with room 3, so one stripe is mixed and 4
        // bytes stay buffered.
        if (wrapped.remaining() <= this.buffer.remaining()) {
            this.buffer.put(wrapped);
            if (this.buffer.remaining() < 8) {
                processBuffered();
            }
            return this;
        }
        // Large input first tops the buffer up to one stripe and mixes it, then mixes whole
        // stripes straight from the input and buffers the rest. For example, with 4 bytes buffered
        // and 40 new, 12 fill the stripe, 16 are mixed directly and 12 stay buffered.
        int position = this.chunkSize - this.buffer.position();
        for (int i = 0; i < position; i++) {
            this.buffer.put(wrapped.get());
        }
        processBuffered();
        while (wrapped.remaining() >= this.stripeSize) {
            processStripe(wrapped);
        }
        this.buffer.put(wrapped);
        return this;
    }
}
