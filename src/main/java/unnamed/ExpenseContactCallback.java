package unnamed;

import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.vendordata.Vendor;
import com.galvenix.invoiceapp.ui.expense.CreateOrEditExpenseActivity;

import kotlin.jvm.functions.Function1;

/**
 * Receives the client (kind 0) or vendor (kind 1) the expense editor loaded by id: a found one
 * replaces the editor's, a missing one keeps it; then the caller's next step runs.
 */
public final class ExpenseContactCallback implements Function1<Object, Object> {
    public final CreateOrEditExpenseActivity activity;
    public final kotlin.jvm.functions.Function0 onLoaded;
    public final int kind;

    public ExpenseContactCallback(CreateOrEditExpenseActivity activity, kotlin.jvm.functions.Function0 onLoaded, int kind) {
        this.activity = activity;
        this.onLoaded = onLoaded;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        if (this.kind == 0) {
            if (result != null) {
                this.activity.client = (Client) result;
            }
        } else if (result != null) {
            this.activity.vendor = (Vendor) result;
        }
        this.onLoaded.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
