package unnamed;

/** The invoice info and preview screens' name for Logger2's "missing view" reports. */
public final class ExceptionHelper {

    private ExceptionHelper() {
    }

    public static void fail(String message) {
        Logger2.fail(message);
    }

    public static void raise(String message) {
        Logger2.error(message);
    }

    public static void throwNullPointer(String message) {
        Logger2.throwNullPointer(message);
    }
}
