package unnamed

import com.galvenix.invoiceapp.data.models.others.DashboardFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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
    /** The dashboard's overdue figure (kind 0): the unpaid invoices past their due date. */
    constructor(businessId: Long, @Suppress("UNUSED_PARAMETER") continuation: Any?, source: SummaryViewModel, collector: LiveEvent, filter: DashboardFilter) :
        this(collector, source, businessId, filter, 0)

    /**
     * kind 0 loads the overdue totals, kind 3 the business's clients and items (DataPair of the two
     * counts) and any other value computes the unpaid summary. The result is posted once the
     * suspend call returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val summary = when (kind) {
            0 -> source.loadInvoiceTotals(startTime, filter)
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
