package unnamed;

import java.util.Calendar;

/**
 * Date range helpers of the report screens' period pickers: a day's midnight, a period's start
 * and end, and a range as text.
 */
public final class DateRangeUtils {
    private DateRangeUtils() {
    }

    /** Moves the calendar to midnight of its day. */
    public static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    /** Midnight of the day amount units of field away from today (field 5, -6: six days ago). */
    public static long offsetMillis(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, amount);
        clearTime(calendar);
        return calendar.getTimeInMillis();
    }

    /**
     * The calendar's time as a period's start; the calendar is then moved to the period's end by
     * adding amount1 of field1 and amount2 of field2 (1, 1, 6, -1: a year on, then a day back).
     */
    public static long periodStartMillis(Calendar calendar, int field1, int amount1, int field2, int amount2) {
        long start = calendar.getTimeInMillis();
        calendar.add(field1, amount1);
        calendar.add(field2, amount2);
        return start;
    }

    /** The range as the (start, end) pair the period pickers hold. */
    public static DataPair asPair(DateRange range) {
        return new DataPair(range.start, range.end);
    }

    /** The range as "start - end" in the date pattern. */
    public static String formatDateRange(long start, long end, String pattern) {
        return ViewUtils.formatDateRange(start, end, pattern);
    }
}
