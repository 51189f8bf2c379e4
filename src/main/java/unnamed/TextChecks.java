/*
 * Static text tests: isBlank defers to Kotlin's isBlank, and isEmpty counts null as empty.
 */
package unnamed;

/**
 * Blank and empty checks on text.
 */
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
