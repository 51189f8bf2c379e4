package unnamed;

import com.galvenix.invoiceapp.data.models.others.ReportFilter;
import com.galvenix.invoiceapp.data.models.report.SalesByDay;
import com.galvenix.invoiceapp.ui.report.SalesByTimeActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observer of the sales-trend screen's day rows (DispatchAction 10, the load for filter): they go
 * into the list, the line chart and the rows the report prints. A load for a filter the screen has
 * since replaced is dropped. kind is the call site's tag.
 */
public final class ReportFilterCallback implements Function1<Object, Object> {
    public final int kind;
    public final SalesByTimeActivity activity;
    public final ReportFilter filter;

    public ReportFilterCallback(int kind, SalesByTimeActivity activity, ReportFilter filter) {
        this.kind = kind;
        this.activity = activity;
        this.filter = filter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value) {
        if (activity.reportFilter != filter) {
            return Unit.INSTANCE;
        }
        List<SalesByDay> days = (List<SalesByDay>) value;
        if (activity.snackbarHelper != null) {
            activity.snackbarHelper.dismissDialog();
        }
        if (activity.reportView != null) {
            activity.reportView.setItems(days);
        }
        if (activity.chartHelper != null) {
            activity.chartHelper.setData(days);
        }
        activity.reportShareHelper.items.clear();
        activity.reportShareHelper.items.addAll(days);
        return Unit.INSTANCE;
    }
}
