package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's "no when branch matched" under its short name: always throws. */
public final class u41 {
    private u41() {
    }

    public static void q() {
        throw new NoWhenBranchMatchedException();
    }
}
