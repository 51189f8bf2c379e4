/*
 * Reads a whole file into memory at once as bytes through java.nio Files.readAllBytes.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** File helpers. */
public final class FileUtils {
    private FileUtils() {
    }

    public static byte[] readBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}
