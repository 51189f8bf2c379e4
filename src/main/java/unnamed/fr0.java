package unnamed;

import java.util.Collections;
import java.util.List;

/** Kotlin's EmptyList under its short name. */
public final class fr0 {
    public static final List n = Collections.emptyList();

    private fr0() {
    }
}
