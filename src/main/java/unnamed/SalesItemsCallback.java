package unnamed;

import com.galvenix.invoiceapp.ui.report.SalesByItemsActivity;

/**
 * The items report's share steps, by kind. Kind 3 (ReportActionCallback at the share card) shares
 * the report in the format it is given (j, also reached from the share-mode dialog through
 * LambdaDispatcher case 23). Kind 13 is the storage-permission answer: once granted, the report is
 * downloaded.
 */
public final class SalesItemsCallback implements i61, DialogListener {
    public final int kind;
    public final SalesByItemsActivity activity;

    public SalesItemsCallback(SalesByItemsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public SalesItemsCallback(int kind, SalesByItemsActivity activity) {
        this(activity, kind);
    }

    @Override
    public final Object j(Object format) {
        activity.shareReport((Context2) format, new SalesByItemsCallback(activity, 0));
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final void dismiss() {
        activity.shareReport(Context2.DOWNLOAD, new SalesByItemsCallback(activity, 1));
    }

    @Override
    public final void refresh() {
    }
}
