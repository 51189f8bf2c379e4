/*
 * One checked-change listener serves several switches, and kind picks the branch. Kind 0 casts
 * target to the auto-backup screen, kind 1 to the backup-and-restore screen, and any other kind to
 * a Chip, where nothing is done. Each branch casts target to its own type, so a kind paired with
 * the wrong target throws ClassCastException.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.galvenix.invoiceapp.ui.backup.AutoBackupActivity;
import com.galvenix.invoiceapp.ui.backup.BackupAndRestoreActivity;
import com.google.android.material.chip.Chip;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public CheckedChangeHandler(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        KeyEvent.Callback target = this.target;
        switch (kind) {
            case 0:
                AutoBackupActivity autoBackupActivity = (AutoBackupActivity) target;
                int defaultValue = AutoBackupActivity.DEFAULT_VALUE;
                // Both directions first turn the keep-recent switch off. Turning it on also asks
                // for confirmation, but only while the activity is neither finishing nor
                // destroyed, so no dialog is shown on a window that is going away.
                if (isChecked) {
                    autoBackupActivity.updateKeepRecentSwitch(false);
                    if (!autoBackupActivity.isFinishing() && !autoBackupActivity.isDestroyed()) {
                        new ConfirmationDialog(autoBackupActivity).show();
                        break;
                    } else {
                        return;
                    }
                } else {
                    autoBackupActivity.updateKeepRecentSwitch(false);
                    return;
                }
            case 1:
                BackupAndRestoreActivity activity = (BackupAndRestoreActivity) target;
                int unsetValue = BackupAndRestoreActivity.UNSET_VALUE;
                // Turning on hands over to the auto-backup screen. Turning off disables auto
                // backup in the view model, stores keep_only_recent_backups as false and then
                // refreshes the status display, so the display reads the updated state.
                if (isChecked) {
                    activity.openAutoBackup();
                    return;
                } else {
                    activity.getAutoBackupViewModel().setEnabled(false);
                    PreferenceEditor editor = (PreferenceEditor) activity.getAppPreferences().store.preferences.edit();
                    editor.putBoolean("keep_only_recent_backups", false);
                    editor.apply();
                    activity.updateAutoBackupStatus();
                    return;
                }
            default:
                Chip chip = (Chip) target;
                // Chip keeps its listener private (no getter) and already forwards its own changes
                // to it; no caller passes a Chip, so nothing is forwarded here.
                return;
        }
    }
}
