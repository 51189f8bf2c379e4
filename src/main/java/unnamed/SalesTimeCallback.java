package unnamed;

import com.galvenix.invoiceapp.ui.report.SalesByTimeActivity;

/**
 * The storage-permission answer for the sales-by-time report: once granted, the report is
 * downloaded.
 */
public final class SalesTimeCallback implements DialogListener {
    public final SalesByTimeActivity activity;

    public SalesTimeCallback(SalesByTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void dismiss() {
        activity.shareReport(Context2.DOWNLOAD, null);
    }

    @Override
    public final void refresh() {
    }
}
