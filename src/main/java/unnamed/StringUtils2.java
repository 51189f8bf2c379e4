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

    /** The report period pickers' time helpers; see {@link DateRangeUtils}. */
    public static long nowMillis() {
        return DateRangeUtils.nowMillis();
    }

    public static long offsetMillis(int field, int amount) {
        return DateRangeUtils.offsetMillis(field, amount);
    }

    public static long periodStartMillis(java.util.Calendar calendar, int field1, int amount1, int field2, int amount2) {
        return DateRangeUtils.periodStartMillis(calendar, field1, amount1, field2, amount2);
    }

    /** True when className names cls (the screens' check of an intent's target). */
    public static boolean matchesClass(Class<?> cls, String className) {
        return DateUtils.isClass(cls, className);
    }

    public static boolean isSameClass(Class<?> cls, String className) {
        return DateUtils.isClass(cls, className);
    }
}
