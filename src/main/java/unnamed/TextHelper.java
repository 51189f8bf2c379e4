package unnamed;

/** Kotlin's String.endsWith(suffix, ignoreCase) under the name the sample invoice calls. */
public final class TextHelper {
    private TextHelper() {
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return kotlin.text.StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
