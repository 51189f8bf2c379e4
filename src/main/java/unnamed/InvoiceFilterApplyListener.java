/*
 * Dialog button handler that copies the chosen issue dates, client, vendor and currency from an
 * ExportTask into an InvoiceFilter, turns the filter on, and hands it to a callback.
 */
package unnamed;

import android.content.DialogInterface;

import com.galvenix.invoiceapp.data.models.others.InvoiceFilter;
import kotlin.jvm.functions.Function1;

public final class InvoiceFilterApplyListener implements DialogInterface.OnClickListener {
    public final InvoiceFilter filter;
    public final ExportTask state;
    public final Function1 listener;

    public InvoiceFilterApplyListener(InvoiceFilter invoiceFilter, ExportTask exportTask, Function1 function1) {
        this.filter = invoiceFilter;
        this.state = exportTask;
        this.listener = function1;
    }

    @Override 
    public final void onClick(DialogInterface dialogInterface, int i) {
        InvoiceFilter invoiceFilter = this.filter;
        // The filter is changed in place, so every holder of this instance sees the new values.
        // The button index is ignored, so any button applies it.
        invoiceFilter.setFilterOn(true);
        ExportTask exportTask = this.state;
        invoiceFilter.setIssueDateFrom(exportTask.issueDateFrom);
        invoiceFilter.setIssueDateTo(exportTask.issueDateTo);
        invoiceFilter.setClientName(exportTask.clientName);
        invoiceFilter.setVendorName(exportTask.vendorName);
        invoiceFilter.setCurrencyCode(exportTask.currencyCode);
        this.listener.invoke(invoiceFilter);
    }
}
