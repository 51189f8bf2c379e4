package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.ui.report.SalesByTimeActivity;

/**
 * The share card of the sales-by-time report, whose options the items report's
 * ShareMenuClickListener reads as 0 send, 1 print, 2 download, 3 share: the PDF is sent, printed or
 * saved, and the pages are shared as images; SalesByTimeCallback starts the chooser (kind 1 for a
 * PDF, 0 for images) or opens and announces the saved file (kind 2).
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
        int[] kinds = {1, 0, 2, 0};
        activity.shareReport(SalesClickListener.TARGETS[option], option == 1 ? null : new SalesByTimeCallback(activity, kinds[option]));
    }
}
