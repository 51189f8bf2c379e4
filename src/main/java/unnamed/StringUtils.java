/*
 * Two static string checks that take null without throwing.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * String comparison for the unit list lookup.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean equals(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    public static boolean isNullOrEmpty(String text) {
        // Null and "" count as empty; a string of spaces does not.
        return text == null || text.length() == 0;
    }
}
