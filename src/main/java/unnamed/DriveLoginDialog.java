package unnamed;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.backup.BackupAndRestoreActivity;

/**
 * Asks to link Google Drive first, when auto backup is turned on while signed out; yes starts the
 * Drive sign-in as the link card does. The kind is the caller's tag.
 */
public final class DriveLoginDialog extends ConfirmDialog {
    public final BackupAndRestoreActivity activity;
    public final int kind;

    public DriveLoginDialog(BackupAndRestoreActivity activity, int kind) {
        super(activity, R.string.text_link_to_drive, R.string.text_link_drive_for_auto_backup, R.string.text_link_to_drive, R.string.text_cancel, true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void n() {
        activity.mode = BackupMode.LINK;
        activity.getDriveAuthViewModel().link();
    }
}
