package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Shown when a download needs the storage permission that was refused: says so, and offers the
 * app's settings screen, where it can be allowed.
 */
public final class StoragePermissionDialog {
    private final BaseActivity activity;

    public StoragePermissionDialog(BaseActivity activity) {
        this.activity = activity;
    }

    public void show() {
        new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.text_permission_needed)
                .setMessage(R.string.allow_permission_from_settings)
                .setPositiveButton(R.string.go_to_settings, (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null))))
                .setNegativeButton(R.string.text_cancel, null)
                .show();
    }
}
