package unnamed

import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.others.DashboardFilter
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * One status line of the client dashboard, as DataPair(balance due, invoice count) of the invoices
 * not paid in full: [mode] 0 the unpaid ones past their due date (overdue), 1 the others (unpaid).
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
                if (invoice.invoiceStatus == Invoice.InvoiceStatus.PAID) continue
                val overdue = invoice.invoiceStatus == Invoice.InvoiceStatus.UNPAID && invoice.getOverDueInfo().first
                if ((mode == 1 && !overdue) || (mode != 1 && overdue)) {
                    amount = amount.add(invoice.getBalanceDue())
                    count++
                }
            }
            return DataPair(amount.setScale(2, RoundingMode.DOWN), count)
        }
    }
}
