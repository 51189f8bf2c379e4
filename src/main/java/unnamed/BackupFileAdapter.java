package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.backup.BackupFile;
import com.galvenix.invoiceapp.data.models.backup.BackupItem;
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
        // ActionDispatcher2 24 reads the outcome: an error says so (an auth
        // error closes the screen), a delete takes the row out, anything else failed.
        session.deleteBackup(file.getId()).observe(activity, new ActionConsumer(0, new ActionDispatcher2(24, activity, new BackupItem.Item(file))));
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
