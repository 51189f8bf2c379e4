package unnamed

import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.others.DashboardFilter
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import unnamed.AnyLiveEvent as LiveEvent

/** Coroutine body that loads dashboard figures for [filter] and posts them to [collector]; [kind] picks the loader. */
class DashboardLoader(
    private val collector: LiveEvent,
    private val source: SummaryViewModel,
    private val startTime: Long,
    private val filter: DashboardFilter,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    /** The dashboard's overdue figure (kind 2): the unpaid invoices past their due date. */
    constructor(businessId: Long, @Suppress("UNUSED_PARAMETER") continuation: Any?, source: SummaryViewModel, collector: LiveEvent, filter: DashboardFilter) :
        this(collector, source, businessId, filter, 2)

    /**
     * kind 0 loads invoice totals, kind 2 the overdue totals, kind 3 the business's clients and items
     * (DataPair of the two counts) and any other value computes the summary. The result is posted
     * once the suspend call returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val summary = when (kind) {
            0 -> source.loadInvoiceTotals(startTime, filter)
            // The unpaid invoices (the first commit's getUnpaidInvoices; their balance is the total less
            // the advance) go to the first commit's overdue body, which runs in this scope.
            2 -> coroutineScope(OverdueInvoiceTotals(
                source.getInvoices(startTime, filter).filter { it.invoiceStatus == Invoice.InvoiceStatus.UNPAID },
                Calendar.getInstance(), null, 0
            ) as suspend CoroutineScope.() -> Any?)
            3 -> withContext(Dispatchers.IO) {
                val database = AppDatabase.getInstance(source.getApplication())
                DataPair(DatabaseRunner.perform(database, true, false, DatabaseQueryTask(2, startTime)),
                    DatabaseRunner.perform(database, true, false, DatabaseQueryTask(24, startTime)))
            }
            else -> source.computeSummary(startTime, filter)
        }
        collector.post(summary)
    }
}
