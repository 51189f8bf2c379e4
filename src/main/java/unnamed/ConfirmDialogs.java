package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/**
 * Screen-side guards: a dialog or follow-up is shown only on a live activity (on its main thread),
 * and a screen opened without the document it needs closes at once.
 */
public final class ConfirmDialogs {
    private ConfirmDialogs() {
    }

    /** Runs show (which builds and shows a dialog, or a follow-up) unless the activity is closing. */
    public static void show(Activity activity, Function0<?> show) {
        activity.runOnUiThread(() -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                show.invoke();
            }
        });
    }

    public static void confirm(Activity activity, Function0<?> show) {
        show(activity, show);
    }

    /** True (and the screen finishes) when the document the screen was opened with is missing. */
    public static boolean check(Activity activity, Object document) {
        if (document != null) {
            return false;
        }
        activity.finish();
        return true;
    }

    public static boolean checkEstimate(Activity activity, Object estimate) {
        return check(activity, estimate);
    }
}
