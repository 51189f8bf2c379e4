/*
 * Static forwarders with no logic of their own: D and findView both return findChildViewById's
 * view for the id under the root view, and the four date methods return ViewFinder's results
 * unchanged.
 */
package unnamed;

import android.view.View;
import java.util.Calendar;

/** Short name under which some screens call {@link ViewBindings}' lookup and {@link ViewFinder}'s date helpers. */
public class w81 extends ViewBindings {

    public static <T extends View> T D(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    /**
     * The pattern comes first here, but last in formatDateRange.
     */
    public static String G(String pattern, long millis) {
        return ViewFinder.formatDate(pattern, millis);
    }

    public static String formatDateRange(long start, long end, String pattern) {
        return ViewFinder.formatDateRange(start, end, pattern);
    }

    public static Calendar currentCalendar() {
        return ViewFinder.currentCalendar();
    }

    public static long daysUntil(Calendar now, long dateMillis) {
        return ViewFinder.daysUntil(now, dateMillis);
    }
}
