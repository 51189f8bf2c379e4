package unnamed;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.backup.BackupAndRestoreActivity;

/**
 * Shown by the backup screen when the signed-in account has not granted the Drive scope
 * (BackupRestoreSupplier kind 2): asks to reconnect Google Drive; yes runs the Drive sign-in
 * again, as the link card does.
 */
public final class BackupDialog extends ConfirmDialog {
    public final BackupAndRestoreActivity activity;

    public BackupDialog(BackupAndRestoreActivity activity) {
        super(activity, R.string.text_link_to_drive, R.string.text_google_drive_reconnect, R.string.text_link_to_drive, R.string.text_cancel, true);
        this.activity = activity;
    }

    @Override
    public void n() {
        activity.getDriveAuthViewModel().link();
    }
}
