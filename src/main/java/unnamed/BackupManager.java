package unnamed;

import android.content.Context;

import com.galvenix.invoiceapp.ui.managers.backup.DataBackupManager;

/**
 * The backup writer and reader as the export code names it; it is {@link DataBackupManager}.
 */
public class BackupManager extends DataBackupManager {
    public BackupManager(Context context) {
        super(context);
    }
}
