package unnamed

import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.others.DashboardFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AnyLiveEvent as LiveEvent

public class InvoiceCountLoader(public val customerId: Long, private val summary_viewmodel: SummaryViewModel, public val live_data: LiveEvent, public val filter: DashboardFilter) :
    suspend (CoroutineScope) -> Unit {
    /** -1: invoice and pending-customer counts; 1: the paid figure, 0: the unpaid figure. */
    private var kind = -1

    constructor(live_data: LiveEvent, summary_viewmodel: SummaryViewModel, customerId: Long, filter: DashboardFilter, @Suppress("UNUSED_PARAMETER") continuation: Any?, kind: Int) :
        this(customerId, summary_viewmodel, live_data, filter) {
        this.kind = kind
    }

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind >= 0) {
            // DataPair(amount, count): invoices paid in full and their totals, or the open ones not
            // overdue and their balance due (the balance due card adds the overdue ones to these).
            live_data.post(if (kind == 1) SummaryViewModel.statusTotals(summary_viewmodel.getInvoices(customerId, filter))
                else summary_viewmodel.computeSummary(customerId, filter))
            return
        }
        val invoices = summary_viewmodel.getInvoices(customerId, filter)
        val it: Int = invoices.size
        val it_ = invoices.filter { invoice -> invoice.invoiceStatus != Invoice.InvoiceStatus.PAID }.map { invoice -> invoice.clientInfo.clientId }
        // Customer ids can repeat across pending invoices; deduplicating gives the customer count,
        // e.g. [3, 3, 7] gives 2.
        val customers = withContext(Dispatchers.Default) { it_.distinct() }
        // Posts (invoice count, pending customer count).
        live_data.post(Pair(it, customers.size))
    }
}
