package unnamed

import com.galvenix.invoiceapp.data.models.others.DashboardFilter
import kotlinx.coroutines.CoroutineScope
import unnamed.AnyLiveEvent as LiveEvent

/** Coroutine body that loads dashboard figures for [filter] and posts them to [collector]; [kind] picks the loader. */
class DashboardLoader(
    private val collector: LiveEvent,
    private val source: SummaryViewModel,
    private val startTime: Long,
    private val filter: DashboardFilter,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * kind 0 loads invoice totals and any other value computes the summary. The result is posted
     * once the suspend call returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val summary = when (kind) {
            0 -> source.loadInvoiceTotals(startTime, filter)
            else -> source.computeSummary(startTime, filter)
        }
        collector.post(summary)
    }
}
