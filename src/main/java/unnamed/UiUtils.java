package unnamed;

import android.view.View;

/** Another name of {@link ViewFinder}'s view lookup and date formatting. */
public final class UiUtils {
    private UiUtils() {
    }

    public static View findRequiredView(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }

    public static String formatDate(String pattern, long millis) {
        return ViewFinder.formatDate(pattern, millis);
    }
}
