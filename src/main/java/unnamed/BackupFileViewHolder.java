/*
 * Card view holder for one backup file in the restore list. A tap makes its row the adapter's
 * selected position and refreshes both the previously and newly selected rows. It then records the
 * tapped file's id and name on the restore activity as the pending restore.
 */
package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.data.models.backup.BackupFile;
import com.galvenix.invoiceapp.ui.backup.RestoreBackupListActivity;
import com.google.android.material.card.MaterialCardView;

public final class BackupFileViewHolder extends BaseViewHolder implements View.OnClickListener {
    public final BackupRestoreAdapter adapter;
    public final DialogBinding binding;

    public BackupFileViewHolder(BackupRestoreAdapter adapter, DialogBinding dialogBinding) {
        super((MaterialCardView) dialogBinding.first);
        this.adapter = adapter;
        this.binding = dialogBinding;
        ((MaterialCardView) dialogBinding.first).setOnClickListener(this);
    }

    @Override 
    public final void onClick(View view) {
        // Null check on the clicked view; a null view throws here before any state changes.
        view.getClass();
        int iPosition = getPosition();
        BackupRestoreAdapter backupFileAdapter = this.adapter;
        int i = backupFileAdapter.selectedPosition;
        backupFileAdapter.selectedPosition = iPosition;
        // Both rows are refreshed so each rebinds with the new selectedPosition; tapping the
        // already selected row just refreshes it twice.
        backupFileAdapter.notifyItemChanged(i);
        backupFileAdapter.notifyItemChanged(backupFileAdapter.selectedPosition);
        BackupFile backupFile = (BackupFile) backupFileAdapter.backupFiles.get(getPosition());
        RestoreBackupListActivity restoreBackupListActivity = backupFileAdapter.activity;
        // The file's id, not a name-derived path, is what goes into pendingRestorePath.
        restoreBackupListActivity.pendingRestorePath = backupFile.getId();
        restoreBackupListActivity.pendingRestoreName = backupFile.getName();
    }
}
