package unnamed;

/**
 * The current time for the models' created and updated stamps.
 */
public final class DateUtils {
    private DateUtils() {
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /** True when className (an intent's component) names the class. */
    public static boolean isClass(Class<?> cls, String className) {
        return cls.getName().equals(className);
    }

    /** Today, as a calendar (the estimate lists' "today"). */
    public static java.util.Calendar todayCalendar() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(DateHelper.today());
        return calendar;
    }

    /** Whole days from today to the day of {@code to}; negative when to is earlier. */
    public static long daysBetween(java.util.Calendar today, long to) {
        return DateHelper.daysBetween(today.getTimeInMillis(), to);
    }

    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
