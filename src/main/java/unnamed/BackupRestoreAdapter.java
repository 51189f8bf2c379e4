/*
 * Lists the backup files on the restore screen, one name per row, and shows the row at
 * selectedPosition as a checked card. Each row's views are kept in a DialogBinding, and
 * onBindViewHolder reads its first two slots back by cast.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.backup.BackupFile;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.backup.RestoreBackupListActivity;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

/**
 * The backups to choose from on the restore screen; the chosen row is shown checked (see
 * {@link BackupFileViewHolder}).
 */
public final class BackupRestoreAdapter extends RecyclerView.Adapter<BackupFileViewHolder> {
    public final RestoreBackupListActivity activity;
    public final List<BackupFile> backupFiles;
    /**
     * Index of the chosen row; NO_POSITION matches no index, so no row is checked until this is
     * set.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public BackupRestoreAdapter(RestoreBackupListActivity activity, List<BackupFile> backupFiles) {
        this.activity = activity;
        this.backupFiles = backupFiles;
    }

    @Override
    public BackupFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_backup_file, parent, false);
        // The row root and its name view are the binding's first two arguments; binding casts the
        // first to MaterialCardView and the second to TextView, so item_backup_file's root has to
        // be a card.
        return new BackupFileViewHolder(this, new DialogBinding(view, view.findViewById(R.id.tvBackupName), null, null, null, 0));
    }

    @Override
    public void onBindViewHolder(BackupFileViewHolder holder, int position) {
        ((TextView) holder.binding.second).setText(backupFiles.get(position).getName());
        ((MaterialCardView) holder.binding.first).setChecked(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return backupFiles.size();
    }
}
