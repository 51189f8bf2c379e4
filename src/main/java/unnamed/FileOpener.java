package unnamed;

/** Opens a file as a data stream, names the stream's class and closes it again. */
public interface FileOpener {
    Object openStream(java.io.File file) throws java.io.FileNotFoundException;

    Class getStreamClass();

    void closeStream(Object stream) throws java.io.IOException;
}
