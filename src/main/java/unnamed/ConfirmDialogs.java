package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/**
 * Runs a screen's dialog work (show or hide the loading dialog, the rate prompt, a file hand-off)
 * on the activity's main thread, since its callers may be on a worker.
 */
public final class ConfirmDialogs {
    private ConfirmDialogs() {
    }

    public static void show(Activity activity, Function0<?> action) {
        activity.runOnUiThread(action::invoke);
    }
}
