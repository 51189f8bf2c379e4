package unnamed;

import com.galvenix.invoiceapp.ui.document.invoices.InvoiceDetailActivity;

import kotlin.jvm.functions.Function1;

/**
 * Observes the business of the invoice detail screen. Once it is there, the invoice's template is
 * looked up and onLoaded (a CopyHandler) fills the screen.
 */
public final class InvoiceLoadHandler implements Function1<Object, Object> {
    public final int kind;
    public final Provider2 onLoaded;
    public final InvoiceDetailActivity activity;

    public InvoiceLoadHandler(int kind, Provider2 onLoaded, InvoiceDetailActivity activity) {
        this.kind = kind;
        this.onLoaded = onLoaded;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object business) {
        // Without a business nothing can be drawn yet; the next value brings it.
        if (business != null) {
            this.activity.loadTemplate(this.onLoaded);
        }
        return UnitValue.INSTANCE;
    }
}
