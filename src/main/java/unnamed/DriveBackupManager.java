package unnamed;

import android.content.Context;

import com.galvenix.invoiceapp.data.models.backup.BackupFile;
import com.galvenix.invoiceapp.ui.managers.backup.DataBackupManager;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Backs up to Drive: writes the backup file and uploads it, and with "keep only recent backups"
 * on, deletes the older ones. The kind is the caller's tag and changes nothing.
 */
public final class DriveBackupManager {
    /** How many backups "keep only recent backups" leaves on Drive, the newest ones. */
    public static final int RECENT_BACKUPS_KEPT = 3;

    public final int kind;
    public final DataBackupManager backupManager;

    public DriveBackupManager(Context context, int kind) {
        this.kind = kind;
        this.backupManager = new DataBackupManager(context);
    }

    /**
     * True when the backup was written and uploaded. A failed upload throws, so that its callers
     * see the error (AutoBackupWorker retries, the backup screen is told). The local copy is
     * removed either way.
     */
    public final boolean uploadBackup(Context context, DriveServiceHelper helper, Map<String, ? extends List<?>> data) throws IOException {
        File file = new File(context.getCacheDir(), DataBackupManager.backupFileName());
        try {
            if (!backupManager.compress(file, data, DataBackupManager.attachedFilesDir(context))) {
                return false;
            }
            return helper.uploadFile(file) != null;
        } finally {
            file.delete();
        }
    }

    /** Deletes every backup but the {@link #RECENT_BACKUPS_KEPT} newest. */
    public final void deleteOldBackups(DriveServiceHelper helper) throws IOException {
        List<BackupFile> backups = helper.queryBackups();
        for (int i = RECENT_BACKUPS_KEPT; i < backups.size(); i++) {
            helper.deleteFile(backups.get(i).getId());
        }
    }
}
