package unnamed;

/** The IllegalStateException a suspend state machine throws when resumed in a state it cannot be in. */
public final class StateErrors {
    private StateErrors() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
