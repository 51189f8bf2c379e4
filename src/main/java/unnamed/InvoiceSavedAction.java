package unnamed;

import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs once the invoice editor's save may go on (kind 0): the invoice goes back to the caller,
 * which stores it.
 */
public final class InvoiceSavedAction implements Function0<Unit> {
    public final CreateOrEditInvoiceActivity activity;
    public final int kind;

    public InvoiceSavedAction(CreateOrEditInvoiceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        activity.returnResult();
        return Unit.INSTANCE;
    }
}
