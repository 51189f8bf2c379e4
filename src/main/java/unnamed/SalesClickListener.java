package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.ui.report.SalesByClientsActivity;

/**
 * The share card of the clients report, whose options the items report's ShareMenuClickListener
 * reads as 0 send, 1 print, 2 download, 3 share: the PDF is sent, printed or saved, and the pages
 * are shared as images; the end of the share goes to ShareCallback kind 1.
 */
public final class SalesClickListener implements View.OnClickListener {
    /** What the share card's options do, in their order (the sales-by-time card's too). */
    static final Context2[] TARGETS = {Context2.SEND, Context2.PRINT, Context2.DOWNLOAD, Context2.SHARE_AS_IMAGE};

    public final SalesByClientsActivity activity;
    public final int option;

    public SalesClickListener(SalesByClientsActivity activity, int option) {
        this.activity = activity;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        activity.shareReport(TARGETS[option], option == 1 ? null : new ShareCallback(activity, 1));
    }
}
