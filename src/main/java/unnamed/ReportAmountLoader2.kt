/*
 * Loads a report's total amount and invoice count for a client and filter, or a cached result, and
 * gives it to the callback. Variant 0 uses the invoice repository plus a range query run through
 * gr.l. Other variants ask the report view model directly. When useCache is set, either variant
 * skips the queries and passes on the result of a task over ReportCache, run on the Default or IO
 * dispatcher.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.others.ReportFilter
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AnyResultCallback as ResultCallback

class ReportAmountLoader2(
    private val variant: Int,
    private val callback: ResultCallback,
    private val useCache: Boolean,
    private val service: ReportViewModel,
    private val clientId: Long,
    private val filter: ReportFilter
) {
    suspend operator fun invoke() {
        if (variant == 0) {
            if (useCache) {
                val cached = ReportCache.getInstance()
                val result = withContext(
                    Dispatchers.Default,
                    CachedReportTask(cached, null, 2)
                )
                callback.onResult(result)
            } else {
                val repository = service.invoiceRepository
                val amount = repository.sumInRange(
                    clientId,
                    filter.issueDateStart,
                    filter.issueDateEnd,
                    filter.currencyCode
                )
                // Totals are truncated to two decimal places.
                val scaled = BigDecimal(amount).setScale(2, RoundingMode.DOWN)
                // The count comes from a separate InvoiceRangeQuery using the same client, dates
                // and currency as the sum, so amount and count share identical bounds.
                val totalCount = gr.l(
                    (service.invoiceRepository.dao as InvoiceDaoImpl).database,
                    true, false,
                    InvoiceRangeQuery(clientId, filter.issueDateStart, filter.issueDateEnd, filter.currencyCode, 1)
                )
                callback.onResult(DataPair(scaled, totalCount))
            }
        } else {
            if (useCache) {
                val cached = ReportCache.getInstance()
                val result = withContext(
                    Dispatchers.IO,
                    CachedReportListTask(cached, null)
                )
                callback.onResult(result)
            } else {
                val amount = service.getReportAmount(clientId, filter)
                val scaled = amount.setScale(2, RoundingMode.DOWN)
                // Amount and count come from two separate view-model calls made with the same
                // client and filter.
                val totalCount = service.getReportCount(clientId, filter)
                callback.onResult(DataPair(scaled, totalCount))
            }
        }
    }
}
