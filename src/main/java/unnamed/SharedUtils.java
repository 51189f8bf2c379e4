package unnamed;

import java.io.Closeable;

/** Kotlin's use { } ending: closes the resource, keeping the failure that ended the block. */
public final class SharedUtils {
    private SharedUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
