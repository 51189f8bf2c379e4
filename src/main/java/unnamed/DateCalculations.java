package unnamed;

import java.util.Calendar;

/**
 * Due dates counted from now.
 */
public final class DateCalculations {
    private DateCalculations() {
    }

    /** Now plus the given number of days; 0 (no due date) for -1, the due terms' "None", as the header screens give it. */
    public static long dueDateFromDays(int days) {
        if (days == -1) {
            return 0L;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTimeInMillis();
    }
}
