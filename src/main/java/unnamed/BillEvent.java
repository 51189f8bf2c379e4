package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * A deferred screen action; kind 16 is the permission prompt's "allow" on the estimate screen: the
 * app's settings page opens, where the refused permission can be granted.
 */
public final class BillEvent implements Runnable {
    public final int kind;
    public final Activity activity;

    public BillEvent(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
