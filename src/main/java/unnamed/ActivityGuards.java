package unnamed;

import android.app.Activity;

/** Checks of the detail screens on what they were opened with. */
public final class ActivityGuards {
    private ActivityGuards() {
    }

    /** True when the document the screen was opened with is missing, so the screen is not set up. */
    public static boolean checkMissing(Activity activity, Object value) {
        return value == null;
    }
}
