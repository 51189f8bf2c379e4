package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.ui.report.SalesByClientsActivity;
import com.galvenix.invoiceapp.ui.report.SalesByItemsActivity;
import com.galvenix.invoiceapp.ui.report.SalesByTimeActivity;
import com.galvenix.invoiceapp.ui.report.SalesReportActivity;

/**
 * The buttons of the sales report screen: 0 sales by time, 1 sales by clients, 2 sales by items
 * (each opened with the screen's filter and demo flag), 3 and 4 the lock icons of the top clients
 * and top items cards, 5 the total-paid card (the sales trend). The client and item reports and
 * the lock icons lead to the upgrade screen while the charts are locked (not premium, no demo).
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final SalesReportActivity activity;
    public final int kind;

    public ButtonClickListener(SalesReportActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Class<?> target;
        switch (kind) {
            case 1:
                target = SalesByClientsActivity.class;
                break;
            case 2:
                target = SalesByItemsActivity.class;
                break;
            case 3:
            case 4:
                target = null;
                break;
            default:
                target = SalesByTimeActivity.class;
                break;
        }
        boolean locked = !activity.shouldHideCharts();
        if (target == null || (locked && target != SalesByTimeActivity.class)) {
            activity.getSecondaryViewModel().requestUpgrade(activity.shouldHideCharts());
            return;
        }
        activity.getClientSalesViewModel().openReportActivity(target, activity.reportFilter, activity.isDemoMode);
    }
}
