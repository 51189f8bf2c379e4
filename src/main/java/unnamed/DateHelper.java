package unnamed;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Day arithmetic on epoch milliseconds in the default time zone.
 */
public final class DateHelper {
    private DateHelper() {
    }

    /** Midnight at the start of the given day. */
    public static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Midnight at the start of today. */
    public static long today() {
        return startOfDay(System.currentTimeMillis());
    }

    /** Whole days from the day of {@code from} to the day of {@code to}; negative when to is earlier. */
    public static long daysBetween(long from, long to) {
        return Math.round((startOfDay(to) - startOfDay(from)) / (double) TimeUnit.DAYS.toMillis(1));
    }
}
