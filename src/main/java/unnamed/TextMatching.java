package unnamed;

/** Kotlin's String.equals(other, ignoreCase) under the name the invoice info screen calls. */
public final class TextMatching {
    private TextMatching() {
    }

    public static boolean areEqual(String first, String second, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(first, second, ignoreCase);
    }
}
