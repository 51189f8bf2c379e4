package unnamed;

import kotlin.jvm.functions.Function1;
import com.galvenix.invoiceapp.ui.home.MainActivity;
import com.galvenix.invoiceapp.ui.report.SalesByItemsActivity;

/**
 * The storage-permission answer for the sales-by-items report (ConfirmationDialog kind 15, kind 13
 * here): once granted, the report is downloaded, its end going to SalesByItemsCallback kind 1 as
 * the share card's Download does (the notification and the message saying where the PDF went).
 * Kind 3 (ReportActionCallback at the items report's share card) shares the report in the format
 * it is given (j, also reached from the share-mode dialog through LambdaDispatcher case 23).
 * Kind 4: the answer to the main screen's READ_CONTACTS request (MainActivityCallback): granted
 * goes on to the contact import through MainActivity.checkPremiumStatus; refused offers the app's
 * settings (BaseActivity.showAlertIfActive), as the permission listeners do.
 */
public final class SalesItemsCallback implements DialogListener, Function1<Object, Object> {
    public final int kind;
    public final SalesByItemsActivity activity;
    public final MainActivity mainActivity;

    public SalesItemsCallback(int kind, SalesByItemsActivity activity) {
        this.kind = kind;
        this.activity = activity;
        this.mainActivity = null;
    }

    public SalesItemsCallback(SalesByItemsActivity activity, int kind) {
        this(kind, activity);
    }

    public SalesItemsCallback(int kind, MainActivity mainActivity) {
        this.kind = kind;
        this.activity = null;
        this.mainActivity = mainActivity;
    }

    /** All asked permissions were granted. */
    @Override
    public final void dismiss() {
        if (mainActivity != null) {
            mainActivity.checkPremiumStatus();
            return;
        }
        activity.shareReport(Context2.DOWNLOAD, new SalesByItemsCallback(activity, 1));
    }

    /** A permission was refused, or the request was cancelled. */
    @Override
    public final void refresh() {
        if (mainActivity != null) {
            mainActivity.showAlertIfActive();
        }
    }

    @Override
    public final Object invoke(Object format) {
        activity.shareReport((Context2) format, new SalesByItemsCallback(activity, 0));
        return kotlin.Unit.INSTANCE;
    }
}
