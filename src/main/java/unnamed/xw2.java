package unnamed;

import kotlin.text.StringsKt;

/**
 * Kotlin's string comparisons under the short name the code calls them by.
 */
public final class xw2 {
    private xw2() {
    }

    /** Whether the text ends with the suffix. */
    public static boolean D(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** Whether the two texts are equal. */
    public static boolean E(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    /** The text with every oldValue replaced by newValue. */
    public static String F(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
