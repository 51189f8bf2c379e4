package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The members of Kotlin's kotlin.jvm.internal.Intrinsics that the Java code calls. */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** areEqual under its short name. */
    public static boolean b(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** throwUninitializedPropertyAccessException under its short name. */
    public static void s(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Drops the stack frames above and of the named class, so the trace starts at its caller. */
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int lastIndex = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) {
                lastIndex = i;
            }
        }
        List<StackTraceElement> kept = new ArrayList<>();
        for (int i = lastIndex + 1; i < stackTrace.length; i++) {
            kept.add(stackTrace[i]);
        }
        throwable.setStackTrace(kept.toArray(new StackTraceElement[0]));
        return throwable;
    }
}
