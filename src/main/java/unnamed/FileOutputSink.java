/*
 * Wraps a FileOutputStream as a StreamSink while keeping both that stream and its File, which
 * getFile hands back to FileSink callers.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;

public final class FileOutputSink extends StreamSink implements FileSink {
    public final FileOutputStream stream;
    public final File file;

    public FileOutputSink(final FileOutputStream stream, final File file) {
        super(stream);
        this.stream = stream;
        this.file = file;
    }

    @Override
    public final File getFile() {
        return this.file;
    }
}
