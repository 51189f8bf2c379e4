package unnamed;

import kotlin.Unit;
import com.galvenix.invoiceapp.data.models.others.InvoiceFilter;

import kotlin.jvm.functions.Function1;

/**
 * An archived expenses' filter dialog result: the filter the dialog applied becomes the list's
 * filter and the archived expenses are read again. The TemplateActionHandler 2 named
 * this class; that handler now hands the result to ArchivedEstimatesCallback, which also turns the
 * filter icon.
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
        return Unit.INSTANCE;
    }
}
