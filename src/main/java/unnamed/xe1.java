package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

/** Short-named helpers: q lists the values (Kotlin's listOf), v gives the executor a future's listener runs on. */
public final class xe1 {
    private xe1() {
    }

    public static List q(Object[] values) {
        return new ArrayList(Arrays.asList(values));
    }

    public static Executor v(Executor executor, Object future) {
        return executor;
    }
}
