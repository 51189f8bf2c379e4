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

    /** The same join under the name the client statement export uses. */
    public static String join(String first, String second, String third) {
        return concat(first, second, third);
    }

    /** Now, as the end of a preset date range. */
    public static long currentMillis() {
        return DateRangeUtils.nowMillis();
    }

    /**
     * The start (midnight) of the day that lies amount units of the Calendar field away from
     * today; offsetDate(Calendar.DAY_OF_MONTH, -6) starts the last seven days.
     */
    public static long offsetDate(int field, int amount) {
        return DateRangeUtils.offsetMillis(field, amount);
    }

    /**
     * The calendar's time as the start of a range; the calendar then moves by the two steps to the
     * range's end (e.g. one year on, one day back: the last day of the year).
     */
    public static long boundary(java.util.Calendar calendar, int field, int amount, int field2, int amount2) {
        return DateRangeUtils.periodStartMillis(calendar, field, amount, field2, amount2);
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

    /** The start of the day that lies amount units of the Calendar field away from today (e.g. 5, -29: 29 days ago). */
    public static long rangeStart(int field, int amount) {
        return offsetDate(field, amount);
    }

    /** The end of today. */
    public static long rangeEnd() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 23);
        calendar.set(java.util.Calendar.MINUTE, 59);
        calendar.set(java.util.Calendar.SECOND, 59);
        calendar.set(java.util.Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /** Whether className names cls (the screens' check of a started intent's component). */
    public static boolean isSame(Class<?> cls, String className) {
        return isSameClass(cls, className);
    }
}
