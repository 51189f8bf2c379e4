package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.ui.report.SalesByClientsActivity;

/**
 * The share card of the clients report: 0 and 1 share the report as images (horizontal,
 * vertical), 2 and 3 as a PDF; the end of the share goes to ShareCallback kind 1.
 */
public final class SalesClickListener implements View.OnClickListener {
    public final SalesByClientsActivity activity;
    public final int option;

    public SalesClickListener(SalesByClientsActivity activity, int option) {
        this.activity = activity;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        activity.shareReport(option < 2 ? Context2.SHARE_AS_IMAGE : Context2.SHARE, new ShareCallback(activity, 1));
    }
}
