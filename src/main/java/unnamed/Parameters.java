package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/** Runs a screen's follow-up action, only while the screen is neither finishing nor destroyed. */
public final class Parameters {
    private Parameters() {
    }

    public static void checkAndRun(Activity activity, Function0<?> action) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            action.invoke();
        }
    }

    public static void invokeCallback(Activity activity, Function0<?> action) {
        checkAndRun(activity, action);
    }
}
