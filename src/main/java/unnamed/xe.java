package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Kotlin's array helpers under their short name. */
public final class xe {
    private xe() {
    }

    /** filterNotNull: the array's non-null elements, in order. */
    public static List E(Object[] items) {
        return ArraysKt.filterNotNull(items);
    }
}
