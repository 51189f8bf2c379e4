/*
 * Routes clicks on the backup and restore screen to a BackupAndRestoreActivity, choosing the
 * action by the type code fixed at construction. Codes 0 and 1 set the activity's mode to BACKUP
 * or RESTORE before opening the mode selector, so the selector sees the mode chosen here. Code 2
 * opens auto backup, and code 3 links or unlinks through the drive auth view model. Any other code
 * runs a BackupRestoreSupplier through Parameters.checkAndRun.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.backup.BackupAndRestoreActivity;

public final class BackupRestoreClickListener implements View.OnClickListener {
   public final int type;
   public final BackupAndRestoreActivity activity;

   public BackupRestoreClickListener(BackupAndRestoreActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      BackupAndRestoreActivity activity = this.activity;
      switch (type) {
         case 0:
            activity.mode = BackupMode.BACKUP;
            activity.showModeSelector();
            return;
         case 1:
            activity.mode = BackupMode.RESTORE;
            activity.showModeSelector();
            return;
         case 2:
            activity.openAutoBackup();
            return;
         case 3:
            // When already linked, the listener unlinks and observes the returned event with the
            // activity as lifecycle owner, so the callback is tied to the activity's lifecycle.
            if (activity.getDriveAuthViewModel().isLinked()) {
               LiveEvent event = activity.getDriveAuthViewModel().unlink();
               ActivityCallback callback = new ActivityCallback(activity, 4);
               Observer2 observer = new Observer2(4, callback);
               event.observe(activity, observer);
            } else {
               // getClass() only throws NullPointerException if the connectivity service is
               // missing, before the cast.
               Object service = activity.getApplicationContext().getSystemService("connectivity");
               service.getClass();
               NetworkInfo networkInfo = ((ConnectivityManager) service).getActiveNetworkInfo();
               // Linking needs a network. A null NetworkInfo (no active network), or one that is
               // neither connected nor connecting, shows the no-internet dialog instead. Otherwise
               // mode becomes LINK before link() is called, so later handling sees the link mode.
               if (networkInfo != null && (networkInfo.isConnectedOrConnecting() || networkInfo.isConnected())) {
                  activity.mode = BackupMode.LINK;
                  activity.getDriveAuthViewModel().link();
               } else {
                  MultiTypeHolder dialog = new MultiTypeHolder(activity, R.string.text_no_internet, R.string.text_no_internet_msg, true);
                  dialog.show();
               }
            }
            return;
         default:
            Parameters.checkAndRun(activity, new BackupRestoreSupplier(activity, 1));
      }
   }
}
