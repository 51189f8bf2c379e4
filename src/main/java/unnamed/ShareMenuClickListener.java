/*
 * Click handler for the sales-by-items report's export buttons, with $r8$classId choosing the
 * action: 0 sends, 1 prints, 2 downloads, and any other value shares as an image. Download checks
 * write-storage permission below API 30 and shows a ConfirmationDialog when it is missing. The
 * image branch asks through a dialog when the image share mode is COMBINED or SEPARATE, and shares
 * directly for any other mode.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.galvenix.invoiceapp.data.models.commons.ImageShareMode;
import com.galvenix.invoiceapp.ui.report.SalesByItemsActivity;

public final class ShareMenuClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final SalesByItemsActivity activity;

    public ShareMenuClickListener(SalesByItemsActivity salesByItemsActivity, int i) {
        this.$r8$classId = i;
        this.activity = salesByItemsActivity;
    }

    @Override 
    public final void onClick(View view) {
        int i = this.$r8$classId;
        SalesByItemsActivity salesByItemsActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = SalesByItemsActivity.RESERVED_FLAG;
                SalesByItemsCallback lambdaDispatcher = new SalesByItemsCallback(salesByItemsActivity, 2);
                salesByItemsActivity.shareReport(Context2.SEND, lambdaDispatcher);
                break;
            case 1:
                int i3 = SalesByItemsActivity.RESERVED_FLAG;
                // Print passes no callback, unlike send and download.
                salesByItemsActivity.shareReport(Context2.PRINT, null);
                break;
            case 2:
                int i4 = SalesByItemsActivity.RESERVED_FLAG;
                String[] strArr = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                // From API 30 on, the permission is not checked; below that, checkPermission
                // returning 0 means it is granted.
                if (Build.VERSION.SDK_INT >= 30 || ResultUtils.checkPermission(salesByItemsActivity, strArr[0]) == 0) {
                    SalesByItemsCallback lambdaDispatcher2 = new SalesByItemsCallback(salesByItemsActivity, 1);
                    salesByItemsActivity.shareReport(Context2.DOWNLOAD, lambdaDispatcher2);
                } else if (!salesByItemsActivity.isFinishing() && !salesByItemsActivity.isDestroyed()) {
                    new ConfirmationDialog(salesByItemsActivity).show();
                }
                break;
            default:
                int i5 = SalesByItemsActivity.RESERVED_FLAG;
                SalesItemsCallback reportActionCallback = new SalesItemsCallback(salesByItemsActivity, 3);
                ImageShareMode shareMode = salesByItemsActivity.getViewModel().getImageShareMode();
                // Like any Java enum switch, this throws NullPointerException if the mode is null.
                switch (shareMode) {
                    case COMBINED:
                    case SEPARATE:
                        if (!salesByItemsActivity.isFinishing() && !salesByItemsActivity.isDestroyed()) {
                            int i7 = SalesByItemsActivity.RESERVED_FLAG;
                            new AlertDialogBuilder(salesByItemsActivity, new LambdaDispatcher(23, reportActionCallback)).show();
                        }
                        break;
                    default:
                        // With no layout choice to offer, the callback receives SHARE at once.
                        reportActionCallback.invoke(Context2.SHARE);
                        break;
                }
                break;
        }
    }
}
