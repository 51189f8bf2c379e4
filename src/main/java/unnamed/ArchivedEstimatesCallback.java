/*
 * Reacts to an applied InvoiceFilter by updating the filter icon and reloading the list of the
 * screen that owns the filter. invoke first picks the owner's filter menu item by its runtime type
 * and sets the item's icon from getFilterOn. It then calls that same type's reload method. An
 * owner that matches none of the five fragment types is cast to InvoiceTemplateController, so any
 * other type throws ClassCastException. kind is stored but not read here.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.view.MenuItem;

import com.galvenix.invoiceapp.data.models.others.InvoiceFilter;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

/**
 * The lists' filter dialog was applied (ExportTask, through InvoiceFilterApplyListener): the
 * owner's filter item shows the filter on and the owner's list is read again under the filter.
 * owner is the list the filter belongs to (ActionDispatcher 1, 5, 19, 28, Observer3 1, TemplateActionHandler 2);
 * kind tells the call sites apart.
 */
public final class ArchivedEstimatesCallback implements Function1<Object, Object> {
    public final Object owner;
    public final int kind;

    public ArchivedEstimatesCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be an InvoiceFilter; any other type throws ClassCastException.
        InvoiceFilter filter = (InvoiceFilter) value;
        MenuItem item;
        if (owner instanceof ArchiveDlNotesFragment) {
            item = ((ArchiveDlNotesFragment) owner).getFilterMenuItem();
        } else if (owner instanceof ArchiveExpensesFragment) {
            item = ((ArchiveExpensesFragment) owner).filterMenuItem;
        } else if (owner instanceof ArchiveEstimatesFragment) {
            item = ((ArchiveEstimatesFragment) owner).getFilterMenuItem();
        } else if (owner instanceof InvoicesFragment) {
            item = ((InvoicesFragment) owner).getFilterMenuItem();
        } else if (owner instanceof EstimatesFragment) {
            item = ((EstimatesFragment) owner).getFilterMenuItem();
        } else {
            item = ((InvoiceTemplateController) owner).filterMenuItem;
        }
        // A null item is skipped, and the list is still reloaded below.
        if (item != null) {
            item.setIcon(filter.getFilterOn() ? R.drawable.ic_filter_on : R.drawable.ic_filter_off);
        }
        // This chain checks the owner types in the same order as the one above, so the icon change
        // and the reload go to the same owner.
        if (owner instanceof ArchiveDlNotesFragment) {
            ((ArchiveDlNotesFragment) owner).observeArchiveState();
        } else if (owner instanceof ArchiveExpensesFragment) {
            ((ArchiveExpensesFragment) owner).observeData();
        } else if (owner instanceof ArchiveEstimatesFragment) {
            ((ArchiveEstimatesFragment) owner).observeArchive();
        } else if (owner instanceof InvoicesFragment) {
            ((InvoicesFragment) owner).observeInvoices();
        } else if (owner instanceof EstimatesFragment) {
            ((EstimatesFragment) owner).loadBusinessData();
        } else {
            ((InvoiceTemplateController) owner).reloadInvoices();
        }
        // The filter result has no value to return, so Unit is returned to satisfy Function1.
        return Unit.INSTANCE;
    }
}
