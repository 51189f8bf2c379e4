package unnamed;

import android.content.Context;

import com.galvenix.invoiceapp.ui.managers.backup.DataBackupManager;

import java.util.List;
import java.util.Map;

/**
 * Gathers what a backup holds: every table that has rows (see
 * {@link DataBackupManager#collectBackupData()}). The kind is the caller's tag and changes nothing.
 */
public final class BackupDataProvider {
    public final int kind;
    public final DataBackupManager backupManager;

    public BackupDataProvider(Context context, int kind) {
        this.kind = kind;
        this.backupManager = new DataBackupManager(context);
    }

    /** Empty when the app holds no data, so there is nothing to back up. */
    public final Map<String, List<Map<String, Object>>> collectBackupData() {
        return backupManager.collectBackupData();
    }
}
