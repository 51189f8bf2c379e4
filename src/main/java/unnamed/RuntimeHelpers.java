package unnamed;

/** Kotlin's Intrinsics under the name the invoice info screen's callbacks call. */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static void throwUninitializedProperty(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
