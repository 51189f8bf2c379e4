package unnamed;

import android.os.Build;
import android.view.View;

import com.galvenix.invoiceapp.data.models.commons.ImageShareMode;
import com.galvenix.invoiceapp.ui.report.SalesByClientsActivity;

/**
 * The share card of the clients report, whose options the items report's ShareMenuClickListener
 * reads as 0 send, 1 print, 2 download, 3 share: the PDF is sent, printed or saved; Share, as the
 * items report's, asks images or PDF first with image sharing on (its answer through the
 * LambdaDispatcher 21) and shares the PDF with it off. Download, as the items
 * report's, first asks for storage below API 30 when it is not granted (the
 * ConfirmationDialog kind 14). The end of the share goes to ShareCallback kind 1.
 */
public final class SalesClickListener implements View.OnClickListener {
    /** What the share card's options do, in their order (the sales-by-time card's too). */
    static final Context2[] TARGETS = {Context2.SEND, Context2.PRINT, Context2.DOWNLOAD, Context2.SHARE};

    public final SalesByClientsActivity activity;
    public final int option;

    public SalesClickListener(SalesByClientsActivity activity, int option) {
        this.activity = activity;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        if (option == 2 && Build.VERSION.SDK_INT < 30
                && ResultUtils.checkPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                new ConfirmationDialog(activity).show();
            }
            return;
        }
        if (option == 3 && activity.getViewModel().getImageShareMode() != ImageShareMode.OFF) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                new AlertDialogBuilder(activity, new LambdaDispatcher(21, (kotlin.jvm.functions.Function1<Object, Object>) format -> {
                    activity.shareReport((Context2) format, new ShareCallback(activity, 1));
                    return kotlin.Unit.INSTANCE;
                })).show();
            }
            return;
        }
        activity.shareReport(TARGETS[option], option == 1 ? null : new ShareCallback(activity, 1));
    }
}
