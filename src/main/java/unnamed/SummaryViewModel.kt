package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.others.DashboardFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar

/**
 * The business dashboard's figures for one business, in the filter's currency and issue-date
 * range: sales, paid, unpaid and overdue, each as DataPair(amount, count). The loaders
 * ([DashboardExportLoader], [TotalsLoader], [InvoiceCountLoader], [DashboardLoader],
 * [BusinessDataTask]) run these in the view model's scope and post the pairs to the screen.
 */
class SummaryViewModel(application: Application) : AndroidViewModel(application) {
    private val database: AppDatabase = AppDatabase.getInstance(application)

    /** The business's invoices in the filter's currency and date range (both bounds inclusive). */
    @Suppress("UNCHECKED_CAST")
    suspend fun getInvoices(businessId: Long, filter: DashboardFilter): List<Invoice> = withContext(Dispatchers.IO) {
        DatabaseRunner.perform(
            database, true, false,
            DocumentQuery(businessId, filter.startDate, filter.endDate, filter.currencyCode, database.invoiceDao(), 2)
        ) as List<Invoice>
    }

    /**
     * Overdue: the unpaid invoices (the getUnpaidInvoices; their balance is the total
     * less the advance) past their due date, through the overdue body.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadInvoiceTotals(businessId: Long, filter: DashboardFilter): DataPair<BigDecimal, Int> =
        coroutineScope(OverdueInvoiceTotals(
            getInvoices(businessId, filter).filter { it.invoiceStatus == Invoice.InvoiceStatus.UNPAID },
            Calendar.getInstance(), null, 0
        ) as suspend CoroutineScope.() -> Any?) as DataPair<BigDecimal, Int>

    /** Unpaid: the open invoices not overdue, their balance due and count (as the client's). */
    suspend fun computeSummary(businessId: Long, filter: DashboardFilter): DataPair<BigDecimal, Int> =
        DashboardCountLoader.summary(getInvoices(businessId, filter), 1)

    companion object {
        @JvmStatic
        suspend fun computeSummary(viewModel: SummaryViewModel, businessId: Long, filter: DashboardFilter): DataPair<BigDecimal, Int> =
            viewModel.computeSummary(businessId, filter)

        @JvmStatic
        fun salesTotals(invoices: List<Invoice>): DataPair<BigDecimal, Int> {
            var total = BigDecimal.ZERO
            for (invoice in invoices) {
                total = total.add(invoice.totalAmount)
            }
            return DataPair(total.setScale(2, RoundingMode.DOWN), invoices.size)
        }

        /** The invoices paid in full and their totals. */
        @JvmStatic
        fun statusTotals(invoices: List<Invoice>): DataPair<BigDecimal, Int> {
            var amount = BigDecimal.ZERO
            var count = 0
            for (invoice in invoices) {
                if (invoice.invoiceStatus == Invoice.InvoiceStatus.PAID) {
                    amount = amount.add(invoice.totalAmount)
                    count++
                }
            }
            return DataPair(amount.setScale(2, RoundingMode.DOWN), count)
        }
    }
}
