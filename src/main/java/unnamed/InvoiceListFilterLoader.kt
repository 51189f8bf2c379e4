package unnamed

import com.galvenix.invoiceapp.data.models.document.InvoiceSortOption
import com.galvenix.invoiceapp.data.models.others.InvoiceFilter
import kotlinx.coroutines.CoroutineScope

public class InvoiceListFilterLoader(private val invoice_list_viewmodel: InvoiceListViewModel, public val customerId: Long, public val sort_order: InvoiceSortOption, public val filter: InvoiceFilter) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Sorting is requested from the repository; the InvoiceFilter is then applied to the
        // loaded list.
        val invoices = invoice_list_viewmodel.invoiceRepository.getInvoices(customerId, null, true, sort_order)
        return applyInvoiceFilter(invoices, filter)
    }
}
