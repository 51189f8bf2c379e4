package unnamed;

/** Text checks of the client form. */
public final class Preconditions {
    private Preconditions() {
    }

    /** Kotlin's trim: the text without leading and trailing whitespace. */
    public static String trim(String value) {
        return value.trim();
    }

    /** Kotlin's trimEnd(chars): the text without the given characters at its end. */
    public static String trimEnd(String value, String chars) {
        int end = value.length();
        while (end > 0 && chars.indexOf(value.charAt(end - 1)) >= 0) {
            end--;
        }
        return value.substring(0, end);
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** Kotlin's isBlank: empty or whitespace only. */
    public static boolean isBlank(String value) {
        return value.trim().isEmpty();
    }
}
