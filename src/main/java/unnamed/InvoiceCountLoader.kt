package unnamed

import com.galvenix.invoiceapp.data.models.others.DashboardFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AnyLiveEvent as LiveEvent

public class InvoiceCountLoader(public val customerId: Long, private val summary_viewmodel: SummaryViewModel, public val live_data: LiveEvent, public val filter: DashboardFilter) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val it: Int = summary_viewmodel.invoiceRepository.dao.getInvoiceCount(customerId, filter.currencyCode, filter.startDate, filter.endDate)
        val it_ = summary_viewmodel.invoiceRepository.dao.getPendingInvoiceCustomerIds(customerId, filter.currencyCode, filter.startDate, filter.endDate)
        // Customer ids can repeat across pending invoices; deduplicating gives the customer count,
        // e.g. [3, 3, 7] gives 2.
        val customers = withContext(Dispatchers.Default) { it_.distinct() }
        // Posts (invoice count, pending customer count).
        live_data.post(Pair(it, customers.size))
    }
}
