package unnamed;

import android.content.Intent;

import com.galvenix.invoiceapp.data.models.report.SalesByitemOrClient;
import com.galvenix.invoiceapp.ui.report.SalesByItemsActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the sales-by-items screen's ReportViewModel posts: an Intent is started (a report screen
 * opened from here); a list of rows goes into the list and the rows the report prints.
 */
public final class SalesByItemsResultObserver implements Function1<Object, Object> {
    public final SalesByItemsActivity activity;
    public final int kind;

    public SalesByItemsResultObserver(SalesByItemsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value) {
        if (value instanceof Intent) {
            activity.startActivity((Intent) value);
        } else if (value instanceof List) {
            List<SalesByitemOrClient> rows = (List<SalesByitemOrClient>) value;
            if (activity.reportView != null) {
                activity.reportView.setClients(rows);
            }
            activity.reportShareHelper.items.clear();
            activity.reportShareHelper.items.addAll(rows);
        }
        return Unit.INSTANCE;
    }
}
