package unnamed;

import com.galvenix.invoiceapp.ui.report.SalesByTimeActivity;

/**
 * The storage-permission answer for the sales-by-time report: once granted, the report is
 * downloaded, its end going to SalesByTimeCallback kind 2 as the share card's Download does (the
 * notification and the message saying where the PDF went).
 */
public final class SalesTimeCallback implements DialogListener {
    public final SalesByTimeActivity activity;

    public SalesTimeCallback(SalesByTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void dismiss() {
        activity.shareReport(Context2.DOWNLOAD, new SalesByTimeCallback(activity, 2));
    }

    @Override
    public final void refresh() {
    }
}
