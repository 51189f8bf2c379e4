package unnamed;

import com.galvenix.invoiceapp.ui.report.SalesByItemsActivity;

/**
 * The storage-permission answer for the sales-by-items report (ConfirmationDialog kind 15, kind 13
 * here): once granted, the report is downloaded.
 */
public final class SalesItemsCallback implements DialogListener {
    public final int kind;
    public final SalesByItemsActivity activity;

    public SalesItemsCallback(int kind, SalesByItemsActivity activity) {
        this.kind = kind;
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
