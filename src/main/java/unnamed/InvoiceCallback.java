package unnamed;

import kotlin.jvm.functions.Function1;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.ui.document.preview.PreviewAllPagesActivity;

/**
 * Callback with the invoice it was made for. Kind 1 (the all-pages preview): once the invoice's
 * template is loaded, every page of the invoice, attachments included, is drawn into the screen's
 * pages container.
 */
public final class InvoiceCallback implements Function1<Object, Object> {
    public final int kind;
    public final Object owner;
    public final Invoice invoice;

    public InvoiceCallback(int kind, Object owner, Invoice invoice) {
        this.kind = kind;
        this.owner = owner;
        this.invoice = invoice;
    }

    @Override
    public final Object invoke(Object value) {
        Template template = (Template) value;
        PreviewAllPagesActivity activity = (PreviewAllPagesActivity) this.owner;
        activity.binding.pagesContainer.removeAllViews();
        activity.dispatcher.populateGroup(activity, this.invoice, activity.binding.pagesContainer,
                (AmountFormatter) activity.documentViewModel.getValue(), template, true);
        return UnitValue.INSTANCE;
    }
}
