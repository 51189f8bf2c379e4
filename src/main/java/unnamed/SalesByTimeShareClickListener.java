package unnamed;

import android.os.Build;
import android.view.View;

import com.galvenix.invoiceapp.data.models.commons.ImageShareMode;
import com.galvenix.invoiceapp.ui.report.SalesByTimeActivity;

/**
 * The share card of the sales-by-time report, whose options the items report's
 * ShareMenuClickListener reads as 0 send, 1 print, 2 download, 3 share: the PDF is sent, printed or
 * saved; Share, as the items report's, asks images or PDF first with image sharing on (its answer
 * through the LambdaDispatcher 25) and shares the PDF with it off. Download, as the
 * items report's, first asks for storage below API 30 when it is not granted (the
 * ConfirmationDialog kind 16).
 * SalesByTimeCallback starts the chooser (kind 1 for a PDF, 0 for images) or opens and announces
 * the saved file (kind 2).
 */
public final class SalesByTimeShareClickListener implements View.OnClickListener {
    public final SalesByTimeActivity activity;
    public final int option;

    public SalesByTimeShareClickListener(SalesByTimeActivity activity, int option) {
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
                new AlertDialogBuilder(activity, new LambdaDispatcher(25, (kotlin.jvm.functions.Function1<Object, Object>) format -> {
                    activity.shareReport((Context2) format, new SalesByTimeCallback(activity, format == Context2.SHARE_AS_IMAGE ? 0 : 1));
                    return kotlin.Unit.INSTANCE;
                })).show();
            }
            return;
        }
        int[] kinds = {1, 0, 2, 1};
        activity.shareReport(SalesClickListener.TARGETS[option], option == 1 ? null : new SalesByTimeCallback(activity, kinds[option]));
    }
}
