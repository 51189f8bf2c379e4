package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.backup.RestoreBackupListActivity;

/**
 * The restore screen's buttons: 0 cancel, 1 select, which asks whether to restore the chosen
 * backup (ConfirmActionDialog hands its id back as "selected_backup_file_id").
 */
public final class RestoreBackupClickListener implements View.OnClickListener {
    public final RestoreBackupListActivity activity;
    public final int kind;

    public RestoreBackupClickListener(RestoreBackupListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
            return;
        }
        if (activity.pendingRestorePath == null) {
            Toast.makeText(activity, activity.getString(R.string.text_backup_selection_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // Asked first (the backup's name, and that it replaces all data); yes hands the id back.
        new DispatchAction(4, activity, activity.pendingRestorePath).invoke();
    }
}
