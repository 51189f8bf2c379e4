/*
 * Static forwarders to kotlin.jvm.internal.Intrinsics: areEqual returns its null-aware equality,
 * where two nulls count as equal. The three throw methods all call the same Intrinsics method,
 * which throws UninitializedPropertyAccessException naming the property, so none of them returns
 * normally.
 */
package unnamed;

/** Kotlin's Intrinsics checks under the name the screens call them by. */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
