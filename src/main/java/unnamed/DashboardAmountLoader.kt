package unnamed

import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.others.DashboardFilter
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * What the client has paid in the dashboard's range and currency: posts the paid total with the
 * counts of invoices paid in full, paid in part and with an advance paid
 * (Pair(total, Triple(full, partly, advance)))).
 */
class DashboardAmountLoader(
    private val businessId: Long,
    private val clientId: Long,
    private val viewModel: DashboardViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val resultEvent: LiveEvent<Any?>,
    private val filter: DashboardFilter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        resultEvent.postValue(paidSummary(viewModel.getClientInvoices(businessId, clientId, filter)))
    }

    companion object {
        @JvmStatic
        fun paidSummary(invoices: List<Invoice>): Pair<BigDecimal, Triple<Int, Int, Int>> {
            var paid = BigDecimal.ZERO
            var full = 0
            var partly = 0
            var advance = 0
            for (invoice in invoices) {
                paid = paid.add(invoice.getPaidAmount())
                when (invoice.invoiceStatus) {
                    Invoice.InvoiceStatus.PAID -> full++
                    Invoice.InvoiceStatus.PARTIALLY_PAID -> partly++
                    Invoice.InvoiceStatus.UNPAID -> if ((invoice.totalAdvanceAmount ?: BigDecimal.ZERO) > BigDecimal.ZERO) advance++
                }
            }
            return Pair(paid.setScale(2, RoundingMode.DOWN), Triple(full, partly, advance))
        }
    }
}
