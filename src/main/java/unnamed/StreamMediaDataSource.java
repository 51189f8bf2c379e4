/*
 * Lets MediaDataSource read from a StreamSource at any offset. readAt tracks the stream position
 * and seeks only when asked for a different offset. It caps each read at available() bytes and
 * returns -1 on end, failure or a target it rejects. After a failed or ended read, position
 * becomes -1, so the next call always seeks.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class StreamMediaDataSource extends MediaDataSource {
    public final StreamSource source;
    /**
     * -1 marks an unknown position after an error or end of stream.
     */
    public long position;

    public StreamMediaDataSource(StreamSource streamSource) {
        this.source = streamSource;
        this.position = 0L;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        // -1 tells MediaDataSource callers that the size is unknown.
        return -1L;
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) {
        StreamSource streamSource = this.source;
        int count = 0;
        InputStream inputStream = streamSource.inputStream;
        // A zero-length request returns 0 before the stream is touched.
        if (size == 0) {
            return 0;
        }
        try {
            if (position < 0L) {
                count = -1;
            } else {
                if (this.position != position) {
                    // A forward jump to or past the bytes already available is refused. For
                    // example, at position 100 with 50 bytes available, a request for 150 returns
                    // -1 with no seek, while a request for 120 seeks. Backward requests always
                    // seek.
                    if (this.position >= 0L) {
                        int av = inputStream.available();
                        if ((this.position + av) <= position) {
                            return -1;
                        }
                    }
                    streamSource.seek(position);
                    this.position = position;
                }
                int m = size;
                int av = inputStream.available();
                // available() is called again for the cap, so a read never asks for more than the
                // stream reports.
                if (m > av) {
                    m = inputStream.available();
                }
                int result = streamSource.read(buffer, offset, m);
                if (result >= 0) {
                    count = result;
                    // The tracked position moves forward by the bytes read, so the next sequential
                    // call needs no seek.
                    this.position += result;
                }
                else {
                    this.position = -1L;
                    count = -1;
                }
            }
        }
        catch (IOException ioException) {
            this.position = -1L;
            count = -1;
        }
        return count;
    }
}
