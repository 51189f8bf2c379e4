package unnamed;

/** The "missing view" report of the screens that bind views inline (see Logger2). */
public final class ErrorHandler {
    private ErrorHandler() {
    }

    public static void handle(String message) {
        Logger2.error(message);
    }
}
