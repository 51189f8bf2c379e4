package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** The header screens' name for Kotlin's lateinit check (see Intrinsics). */
public final class PropertyChecks {
    private PropertyChecks() {
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
