package unnamed;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.ui.report.SalesByClientsActivity;
import com.galvenix.invoiceapp.ui.report.SalesByItemsActivity;
import com.galvenix.invoiceapp.ui.report.SalesByTimeActivity;
import com.galvenix.invoiceapp.ui.report.SalesReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A report screen's business (the loaded settings) arrives: it becomes the screen's business, then
 * the next setup step runs (a Function0, or a Function1 given the business). kind names the screen
 * it was made for: 10 sales by clients, 12 sales by items, 13 and 15 sales by time, 16 the sales report.
 * BusinessResultTask and SettingsUpdateHandler are its names at their call sites.
 */
public class SettingsLoadedCallback implements Function1<Object, Object> {
    public final int kind;
    public final BaseActivity activity;
    public final Object next;

    public SettingsLoadedCallback(int kind, BaseActivity activity, Object next) {
        this.kind = kind;
        this.activity = activity;
        this.next = next;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value) {
        Business business = (Business) value;
        if (business != null) {
            if (activity instanceof SalesByItemsActivity) {
                ((SalesByItemsActivity) activity).business = business;
            } else if (activity instanceof SalesByTimeActivity) {
                ((SalesByTimeActivity) activity).business = business;
            } else if (activity instanceof SalesReportActivity) {
                ((SalesReportActivity) activity).business = business;
            } else if (activity instanceof SalesByClientsActivity) {
                ((SalesByClientsActivity) activity).business = business;
            }
        }
        if (next instanceof Function0) {
            ((Function0<Object>) next).invoke();
        } else if (next instanceof Function1) {
            ((Function1<Object, Object>) next).invoke(business);
        }
        return Unit.INSTANCE;
    }
}
