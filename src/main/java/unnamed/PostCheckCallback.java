package unnamed;

import com.galvenix.invoiceapp.ui.home.MainActivity;

/**
 * What the main screen does once the start-up update check let it go on (no forced update):
 * kind 0 asks for the notification permission where the system needs it (API 33+).
 */
public final class PostCheckCallback implements Provider2 {
    public final MainActivity activity;
    public final int kind;

    public PostCheckCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            this.activity.requestNotificationPermissionIfNeeded();
        }
        return kotlin.Unit.INSTANCE;
    }
}
