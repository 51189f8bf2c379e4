/*
 * Sums invoice totals for a dashboard or an export view and hands the result on. If the secondary
 * constructor set salesEvent, invoke(scope) posts the sales totals to that event. Otherwise it
 * falls through to the no-argument invoke. There, variant 0 reports the filtered dashboard
 * invoices' total and count to resultCallback. Any other variant loads invoices for the export
 * filter's dates and currency, then reports the total together with the list to callback. Each
 * path needs its own constructor arguments to be non-null, or the !! operators throw.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.others.DashboardFilter
import com.galvenix.invoiceapp.data.models.others.ExportFilter
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AnyResultCallback as ResultCallback

class DashboardExportLoader(
    private val variant: Int,
    private val ownerId: Long,
    private val summary: SummaryViewModel?,
    private val resultCallback: ResultCallback?,
    private val dashboardFilter: DashboardFilter?,
    private val service: ReportViewModel?,
    private val exportFilter: ExportFilter?,
    private val info: CurrencyInfo?,
    private val callback: ResultCallback?
) : suspend (CoroutineScope) -> Unit {
    /** The dashboard's sales figure, as the dashboard launches it: posted to [salesEvent]. */
    private var salesEvent: LiveEvent<Any?>? = null

    /**
     * Always uses variant 0 and leaves the export-related fields null; the continuation argument
     * is ignored.
     */
    constructor(ownerId: Long, @Suppress("UNUSED_PARAMETER") continuation: Any?, summary: SummaryViewModel, salesEvent: LiveEvent<Any?>, filter: DashboardFilter) :
        this(0, ownerId, summary, null, filter, null, null, null, null) {
        this.salesEvent = salesEvent
    }

    /** DataPair(total of the invoices, their count) in the filter's currency and range. */
    override suspend fun invoke(scope: CoroutineScope) {
        val event = salesEvent
        if (event != null) {
            event.postValue(SummaryViewModel.salesTotals(summary!!.getInvoices(ownerId, dashboardFilter!!)))
        } else {
            // Reached only for objects built by the primary constructor, since the secondary one
            // always sets salesEvent.
            invoke()
        }
    }

    suspend operator fun invoke() {
        if (variant == 0) {
            val filter = dashboardFilter!!
            val invoices = summary!!.getInvoices(ownerId, filter)
            val raw = invoices.fold(BigDecimal.ZERO) { sum, invoice -> sum.add(invoice.totalAmount) }
            // Truncates rather than rounds: totals of 10.005 and 2.999 sum to 13.004, which is
            // reported as 13.00.
            val amount = raw.setScale(2, RoundingMode.DOWN)
            val count = invoices.size
            resultCallback!!.onResult(DataPair(amount, count))
        } else {
            val filter = exportFilter!!
            // Missing date bounds are treated as zero.
            val issueDateStart = filter.issueDateStart ?: 0L
            val issueDateEnd = filter.issueDateEnd ?: 0L
            val start = issueDateStart
            val end = issueDateEnd
            val currencyCode = info!!.currencyCode
            // The invoice DAO comes from the AppDatabase built from the report view model's
            // application, not from the summary view model.
            val repository = AppDatabase.getDatabase(service!!.getApplication()).invoiceDao()
            @Suppress("UNCHECKED_CAST")
            val invoices = gr.l(
                repository.db,
                true, false,
                InvoiceLoader(ownerId, start, end, currencyCode, repository)
            ) as List<Invoice>
            val raw = invoices.fold(BigDecimal.ZERO) { sum, invoice -> sum.add(invoice.totalAmount) }
            val amount = raw.setScale(2, RoundingMode.DOWN)
            // DataPair(total, the invoices it sums).
            val result = withContext(Dispatchers.Default) { DataPair(amount, invoices) }
            callback!!.onResult(result)
        }
    }
}
