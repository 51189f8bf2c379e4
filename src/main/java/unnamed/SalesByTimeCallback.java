package unnamed;

import kotlin.Unit;
import android.content.Intent;
import android.os.Build;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.report.SalesByTimeActivity;

import java.io.File;
import java.util.Arrays;

public final class SalesByTimeCallback implements SuspendFunction2 {
    public final int kind;
    public final SalesByTimeActivity activity;

    public SalesByTimeCallback(SalesByTimeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object intentArg, Object pathArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SalesByTimeActivity activity = this.activity;
        Intent chooserIntent = (Intent) intentArg;
        String path = (String) pathArg;
        switch (kind) {
            case 0: {
                int reservedFlag = SalesByTimeActivity.RESERVED_FLAG;
                activity.startActivity(chooserIntent);
                return unit;
            }
            case 1: {
                int reservedFlag = SalesByTimeActivity.RESERVED_FLAG;
                activity.startActivity(chooserIntent);
                return unit;
            }
            default: {
                int reservedFlag = SalesByTimeActivity.RESERVED_FLAG;
                // Throws NullPointerException for a null intent even though this branch never uses
                // it.
                chooserIntent.getClass();
                // On API 33+ the file is only opened when notifications are granted (0 means
                // granted); a null path skips opening.
                if ((Build.VERSION.SDK_INT < 33
                        || gv3.checkPermission(activity, "android.permission.POST_NOTIFICATIONS") == 0) && path != null) {
                    File file = new File(path);
                    String titleTemplate = activity.getString(R.string.text_pdf_export_title);
                    titleTemplate.getClass();
                    // The exported title template is filled with the localized report name as its
                    // single argument.
                    String title = String.format(titleTemplate, Arrays.copyOf(new Object[]{activity.getString(R.string.text_sales_trending)}, 1));
                    String description = activity.getString(R.string.text_file_open_desc);
                    description.getClass();
                    LazyExtensions.showFileNotification(activity, file, title, description, ExportFileType.PDF_FILE);
                }
                // Runs whether or not the file was opened, and also receives a null path.
                ConfirmDialogs.show(activity, new DispatchAction(9, activity, path));
                return unit;
            }
        }
    }
}
