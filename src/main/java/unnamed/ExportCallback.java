package unnamed;

import com.galvenix.invoiceapp.data.models.others.InvoiceFilter;

import kotlin.jvm.functions.Function1;

/**
 * The archived expenses' filter dialog result (TemplateActionHandler case 2, kind 1): the filter
 * the dialog applied becomes the list's filter and the archived expenses are read again.
 * (BehaviorAnimatorListener, outside the build, names an animation callback by this name too.)
 */
public final class ExportCallback implements Function1<Object, Object> {
    public final ArchiveExpensesFragment fragment;
    public final int kind;

    public ExportCallback(ArchiveExpensesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (value instanceof InvoiceFilter) {
            fragment.invoiceFilter = (InvoiceFilter) value;
        }
        fragment.observeData();
        return u73.a;
    }
}
