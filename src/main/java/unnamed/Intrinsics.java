package unnamed;

/**
 * Kotlin's null-safe equality, as the Java enums under data/models call it.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
