package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's checks under the name the Java screens call them by. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** Runs the action only while the fragment is attached to its screen (a late menu tap does nothing). */
    public static void runOnHost(androidx.fragment.app.Fragment fragment, kotlin.jvm.functions.Function0 action) {
        if (fragment.isAdded()) {
            action.invoke();
        }
    }

    /** A lateinit property read before it was set. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Kotlin's Array.filterNotNull: the non-null entries, in order. */
    public static <T> java.util.List<T> filterNotNull(T[] items) {
        return kotlin.collections.ArraysKt.filterNotNull(items);
    }
}
