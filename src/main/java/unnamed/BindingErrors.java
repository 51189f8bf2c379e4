package unnamed;

/** What a view binding does when its layout lacks a required view: it throws. */
public final class BindingErrors {
    private BindingErrors() {
    }

    public static void reportMissingView(String message) {
        throw new NullPointerException(message);
    }
}
