package unnamed;

import java.util.Calendar;

/**
 * Due dates counted from now.
 */
public final class DateCalculations {
    private DateCalculations() {
    }

    /** Now plus the given number of days. */
    public static long dueDateFromDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTimeInMillis();
    }
}
