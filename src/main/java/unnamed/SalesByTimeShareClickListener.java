package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.ui.report.SalesByTimeActivity;

/**
 * The share card of the sales-by-time report: 0 image horizontal, 1 image vertical, 2 PDF
 * horizontal, 3 PDF vertical; the share's chooser goes to SalesByTimeCallback (kind 0 for images,
 * 1 for a PDF), which starts it.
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
        boolean image = option < 2;
        activity.shareReport(image ? Context2.SHARE_AS_IMAGE : Context2.SHARE, new SalesByTimeCallback(activity, image ? 0 : 1));
    }
}
