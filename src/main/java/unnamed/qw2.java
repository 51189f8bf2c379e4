package unnamed;

import kotlin.text.StringsKt;

/**
 * Kotlin's string checks under the short name the code calls them by.
 */
public final class qw2 {
    private qw2() {
    }

    /** Whether the text is empty or only whitespace. */
    public static boolean O(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** Whether the text contains the other text. */
    public static boolean J(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** The text with leading and trailing whitespace removed. */
    public static CharSequence Y(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** indexOf(text, other, startIndex, ignoreCase); mask is the defaults mask of the Kotlin call. */
    public static int N(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    /** Whether length chars of text from offset match other from otherOffset. */
    public static boolean R(String text, int offset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        return StringsKt.regionMatches(text, offset, other, otherOffset, length, ignoreCase);
    }
}
