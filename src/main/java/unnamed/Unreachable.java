package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Thrown from a switch over an enum when a constant has no case of its own.
 */
public final class Unreachable {
    private Unreachable() {
    }

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /** Kotlin's require failure: an IllegalArgumentException with the message. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** No factory or handler for the named case. */
    public static void m(String message) {
        throw new UnsupportedOperationException(message);
    }

    /** A case the code cannot reach, with its message. */
    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }
}
