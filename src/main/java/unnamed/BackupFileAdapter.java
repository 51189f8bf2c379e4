package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.backup.BackupFile;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.backup.ManageBackupsActivity;

import java.util.List;

/**
 * The backups on Drive on the manage screen; each row's delete button removes that backup from
 * Drive and, once gone, from the list.
 */
public final class BackupFileAdapter extends RecyclerView.Adapter<BackupFileAdapter.Holder> {
    public final ManageBackupsActivity activity;
    public final List<BackupFile> backupFiles;

    public BackupFileAdapter(ManageBackupsActivity activity, List<BackupFile> backupFiles) {
        this.activity = activity;
        this.backupFiles = backupFiles;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_backup_file, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.name.setText(backupFiles.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return backupFiles.size();
    }

    public final void delete(BackupFile file) {
        DriveSession session = (DriveSession) activity.fileViewModel.getValue();
        session.deleteBackup(file.getId()).observe(activity, deleted -> {
            int position = backupFiles.indexOf(file);
            if (Boolean.TRUE.equals(deleted) && position >= 0) {
                backupFiles.remove(position);
                notifyItemRemoved(position);
            } else if (!Boolean.TRUE.equals(deleted)) {
                Toast.makeText(activity, activity.getString(R.string.text_delete_backup_failed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tvBackupName);
            View delete = view.findViewById(R.id.ivDeleteBackup);
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    delete(backupFiles.get(position));
                }
            });
        }
    }
}
