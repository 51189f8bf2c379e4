package unnamed;

/** The header screens' name for Kotlin's lateinit check (see nf1). */
public final class PropertyChecks {
    private PropertyChecks() {
    }

    public static void throwUninitialized(String propertyName) {
        nf1.throwUninitialized(propertyName);
    }
}
