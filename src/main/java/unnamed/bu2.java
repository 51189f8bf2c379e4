package unnamed;

/** The view binding's missing-view failure: throws NullPointerException with the message. */
public final class bu2 {
    private bu2() {
    }

    public static void k(String message) {
        throw new NullPointerException(message);
    }
}
