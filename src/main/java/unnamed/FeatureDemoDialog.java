package unnamed;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * A message dialog about a feature (the report screen's demo notice): title, message and an OK
 * button; cancelable says whether a tap outside or back closes it too.
 */
public final class FeatureDemoDialog {
    public final Context context;
    public final int titleRes;
    public final int messageRes;
    public final boolean cancelable;

    public FeatureDemoDialog(Context context, int titleRes, int messageRes, boolean cancelable) {
        this.context = context;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.cancelable = cancelable;
    }

    public void display() {
        new MaterialAlertDialogBuilder(context)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
