package unnamed;

import com.galvenix.invoiceapp.ui.report.SalesByItemsActivity;

/**
 * The storage-permission answer for the sales-by-items report (ConfirmationDialog kind 15, kind 13
 * here): once granted, the report is downloaded. Kind 3 (ReportActionCallback at the items report's
 * share card) shares the report in the format it is given (j, also reached from the share-mode
 * dialog through LambdaDispatcher case 23).
 */
public final class SalesItemsCallback implements DialogListener, i61 {
    public final int kind;
    public final SalesByItemsActivity activity;

    public SalesItemsCallback(int kind, SalesByItemsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public SalesItemsCallback(SalesByItemsActivity activity, int kind) {
        this(kind, activity);
    }

    @Override
    public final void dismiss() {
        activity.shareReport(Context2.DOWNLOAD, null);
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final Object j(Object format) {
        activity.shareReport((Context2) format, new SalesByItemsCallback(activity, 0));
        return kotlin.Unit.INSTANCE;
    }
}
