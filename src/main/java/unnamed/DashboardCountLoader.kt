package unnamed

import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.others.DashboardFilter
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * One status line of the client dashboard, as DataPair(amount, invoice count): [mode] 1 the
 * invoices paid in full and their total, 0 the invoices still open (unpaid or paid in part) and
 * their balance due.
 */
class DashboardCountLoader(
    private val resultEvent: LiveEvent<Any?>,
    private val viewModel: DashboardViewModel,
    private val businessId: Long,
    private val filter: DashboardFilter,
    private val clientId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        resultEvent.postValue(summary(viewModel.getClientInvoices(businessId, clientId, filter), mode))
    }

    companion object {
        @JvmStatic
        fun summary(invoices: List<Invoice>, mode: Int): DataPair<BigDecimal, Int> {
            var amount = BigDecimal.ZERO
            var count = 0
            for (invoice in invoices) {
                val paidInFull = invoice.invoiceStatus == Invoice.InvoiceStatus.PAID
                if (mode == 1 && paidInFull) {
                    amount = amount.add(invoice.totalAmount)
                    count++
                } else if (mode != 1 && !paidInFull) {
                    amount = amount.add(invoice.getBalanceDue())
                    count++
                }
            }
            return DataPair(amount.setScale(2, RoundingMode.DOWN), count)
        }
    }
}
