/*
 * Turns a report request (business id, filter, tax and detail flags) into one createReport call on
 * the view model and posts whatever it returns to a live event, all within the scope it is invoked
 * with.
 */
package unnamed

import android.app.Application

import com.galvenix.invoiceapp.data.models.others.ReportFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AnyLiveEvent as LiveEvent

class ReportExportCoroutine(private val businessId: Long, private val resultCallback: LiveEvent, private val reportRepository: ReportViewModel, private val filter: ReportFilter, private val includingTax: Boolean, private val includeDetails: Boolean) :
    suspend (CoroutineScope) -> Unit {
    /** The form DispatchAction launches (its continuation argument is unused). */
    constructor(businessId: Long, @Suppress("UNUSED_PARAMETER") continuation: Any?, resultCallback: LiveEvent, reportRepository: ReportViewModel, filter: ReportFilter, includingTax: Boolean, includeDetails: Boolean) :
        this(businessId, resultCallback, reportRepository, filter, includingTax, includeDetails)

    override suspend fun invoke(scope: CoroutineScope) {
        // The view model's application is handed to createReport as its context.
        val application: Application = reportRepository.getApplication()
        // The report (Pair(total, item rows)) is built on the Default dispatcher and posted unchanged.
        val result: Pair<*, *> = withContext(Dispatchers.Default) {
            reportRepository.createReport(application, businessId, filter, includingTax, includeDetails)
        }
        // The post runs after withContext returns, so it happens back on the invoking coroutine's
        // dispatcher.
        resultCallback.post(result)
    }
}
