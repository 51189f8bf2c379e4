/*
 * An input stream wrapper that copies what it reads into a LoggingByteArrayOutputStream writing to
 * the given logger at CONFIG level, with size passed as that stream's third argument. Both read
 * methods forward to the wrapped stream first, then copy what was read. close closes the log copy
 * before the wrapped stream.
 */
package unnamed;

import com.google.api.client.util.LoggingByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class LoggingInputStream extends FilterInputStream {
    public final LoggingByteArrayOutputStream logStream;

    public LoggingInputStream(FilterInputStream filterInputStream, Logger logger, int size) {
        super(filterInputStream);
        Level level = Level.CONFIG;
        this.logStream = new LoggingByteArrayOutputStream(logger, level, size);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        // Closing the log copy first means its content is handled even if closing the wrapped
        // stream then throws.
        this.logStream.close();
        super.close();
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        int iRead = super.read();
        this.logStream.write(iRead);
        return iRead;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] buf, int off, int len) throws IOException {
        int iRead = super.read(buf, off, len);
        // Only positive counts are copied, so end of stream (-1) and zero-length reads add
        // nothing. Only the bytes actually filled, from off to off + iRead, are written to the
        // log.
        if (iRead > 0) {
            this.logStream.write(buf, off, iRead);
        }
        return iRead;
    }
}
