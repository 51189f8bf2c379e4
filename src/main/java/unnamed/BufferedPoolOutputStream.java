/*
 * Collects bytes for a FileOutputStream in an array of at least 65536 bytes taken from a Glide
 * ArrayPool. It writes to the file only when that array fills, on flush, or on close. close
 * flushes, closes the file and then returns the array to the pool, which leaves buffer null, so
 * the stream cannot be written after close.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BufferedPoolOutputStream extends OutputStream {

    public final FileOutputStream out;
    public final ArrayPool pool;
    public byte[] buffer;
    public int count;

    public BufferedPoolOutputStream(FileOutputStream out, ArrayPool pool) {
        this.out = out;
        this.pool = pool;
        this.buffer = (byte[]) pool.get(65536, byte[].class);
    }

    @Override
    public void close() throws IOException {
        OutputStream stream = this.out;
        try {
            flush();
        } finally {
            // The file is closed even when flush throws. The array goes back to the pool only if
            // flush and close both succeed.
            stream.close();
        }
        if (buffer != null) {
            pool.put(buffer);
            buffer = null;
        }
    }

    @Override
    public void flush() throws IOException {
        if (count > 0) {
            out.write(buffer, 0, count);
            count = 0;
        }
        out.flush();
    }

    @Override
    public void write(int b) throws IOException {
        byte[] buffer = this.buffer;
        int i = count;
        int i2 = i + 1;
        count = i2;
        buffer[i] = (byte) b;
        // When the last free slot is filled, the whole buffer is written out and count goes back
        // to 0.
        if (i2 == buffer.length && i2 > 0) {
            out.write(buffer, 0, i2);
            count = 0;
        }
    }

    @Override
    public void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    @Override
    public void write(byte[] data, int off, int len) throws IOException {
        int i = 0;
        do {
            int remaining = len - i;
            int soff = off + i;
            // An empty buffer and a chunk at least as large as it: write straight through.
            if (count != 0 || remaining < buffer.length) {
                // Copies as much as fits. For example, with a 65536-byte buffer, count 65000 and
                // 1000 bytes remaining, 536 bytes are copied and the full buffer is written. The
                // next pass then copies the other 464 bytes. A len of 0 copies nothing and leaves
                // the loop after one pass.
                int n = Math.min(remaining, buffer.length - count);
                System.arraycopy(data, soff, buffer, count, n);
                count += n;
                i += n;
                byte[] buffer = this.buffer;
                if (count == buffer.length && count > 0) {
                    out.write(buffer, 0, count);
                    count = 0;
                }
            } else {
                // The whole rest of the chunk goes to the file in one call, so nothing is left to
                // loop over.
                out.write(data, soff, remaining);
                return;
            }
        } while (i < len);
    }
}
