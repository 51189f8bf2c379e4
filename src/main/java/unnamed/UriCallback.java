package unnamed;

import android.net.Uri;
import android.text.Html;
import android.text.Spanned;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.backup.BackupAndRestoreActivity;

import java.io.File;

import kotlin.jvm.functions.Function0;

/**
 * A backup file picked on the device ([kind] 0): asks before restoring it, naming the file; yes
 * restores from the picked uri (ConfirmActionDialog kind 0).
 */
public final class UriCallback implements Function0<Object> {
    public final String path;
    public final BackupAndRestoreActivity activity;
    public final Uri uri;
    public final int kind;

    public UriCallback(String path, BackupAndRestoreActivity activity, Uri uri, int kind) {
        this.path = path;
        this.activity = activity;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        String name = new File(path).getName();
        Spanned message = Html.fromHtml("<b>" + Html.escapeHtml(name) + "</b><br/><br/>" + activity.getString(R.string.text_confirm_restore_msg), 0);
        new ConfirmActionDialog(activity, path, uri, message).show();
        return UnitValue.INSTANCE;
    }
}
