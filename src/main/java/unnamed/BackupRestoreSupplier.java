package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.backup.BackupAndRestoreActivity;

public final class BackupRestoreSupplier implements Provider2 {
    public final int type;
    public final BackupAndRestoreActivity activity;

    public BackupRestoreSupplier(BackupAndRestoreActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        int type = this.type;
        kotlin.Unit result = UnitValue.INSTANCE;
        BackupAndRestoreActivity activity = this.activity;
        switch (type) {
            case 0: {
                activity.getDriveAuthViewModel().link();
                break;
            }
            case 1:
                activity.mode = BackupMode.MANAGE;
                Object service = activity.getApplicationContext().getSystemService("connectivity");
                NetworkInfo networkInfo = ((ConnectivityManager) service).getActiveNetworkInfo();
                if (networkInfo != null && (networkInfo.isConnectedOrConnecting() || networkInfo.isConnected())) {
                    // The backups are listed once signed in (the sign-in stand-in answers at once).
                    if (!activity.getDriveAuthViewModel().isSignedIn()) {
                        activity.getDriveAuthViewModel().link();
                    }
                    if (activity.getDriveAuthViewModel().isSignedIn()) {
                        activity.handleDriveAction(activity.getDriveAuthViewModel().getDrive());
                    }
                } else {
                    new MultiTypeHolder(activity, R.string.text_no_internet, R.string.text_no_internet_msg, true).show();
                }
                break;
            case 2:
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    (new BackupDialog(activity)).show();
                }
                break;
            case 3:
                activity.getDriveAuthViewModel().link();
                break;
            default:
                activity.getDriveAuthViewModel().link();
        }

        return result;
    }
}
