package unnamed;

import android.view.View;
import java.util.Calendar;

/** Short name of {@link ViewFinder}: view lookup for the bindings and the date helpers. */
public final class w81 {
    private w81() {
    }

    public static View D(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }

    public static View findView(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }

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
