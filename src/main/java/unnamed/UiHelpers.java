/*
 * Three static forwards to ViewFinder's calendar, day-count and date-formatting methods, with the
 * same arguments and results.
 */
package unnamed;

import java.util.Calendar;

/** Another name of {@link ViewFinder}'s date helpers. */
public final class UiHelpers {
    private UiHelpers() {
    }

    public static Calendar currentCalendar() {
        return ViewFinder.currentCalendar();
    }

    public static long daysUntil(Calendar now, long dateMillis) {
        return ViewFinder.daysUntil(now, dateMillis);
    }

    public static String formatDate(String pattern, long millis) {
        return ViewFinder.formatDate(pattern, millis);
    }
}
