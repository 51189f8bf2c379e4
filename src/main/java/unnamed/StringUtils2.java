package unnamed;

/**
 * The current time for the document and expense date defaults.
 */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static long currentTimestamp() {
        return System.currentTimeMillis();
    }

    public static long d() {
        return System.currentTimeMillis();
    }

    /** The three strings joined (Kotlin's string template of three parts). */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** True when className names cls (the screens' check of an intent's target). */
    public static boolean matchesClass(Class<?> cls, String className) {
        return DateUtils.isClass(cls, className);
    }

    public static boolean isSameClass(Class<?> cls, String className) {
        return DateUtils.isClass(cls, className);
    }
}
