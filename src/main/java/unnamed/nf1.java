package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under its short name; each member hands on to kotlin.jvm.internal.Intrinsics. */
public final class nf1 {
    private nf1() {
    }

    /** Throws UninitializedPropertyAccessException for a lateinit property read before it was set. */
    public static void s(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int e(int first, int second) {
        return Intrinsics.compare(first, second);
    }
}
