package unnamed

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galvenix.invoiceapp.data.models.document.Estimate
import com.galvenix.invoiceapp.data.models.document.EstimateSortOption
import com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity
import kotlinx.coroutines.launch
import unnamed.AnyLiveEvent as LiveEvent
import unnamed.AnyResultCallback as ResultCallback
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity
import com.galvenix.invoiceapp.ui.document.preview.PreviewActivity
import com.galvenix.invoiceapp.ui.document.preview.PreviewAllPagesActivity

class EstimateViewModel(application: Application) : AndroidViewModel(application) {
    val estimateRepository = EstimateRepository(application)

    val businessRepository = BusinessRepository(application)

    /** The last estimate of each business (recent_estimate), read when a business has none left. */
    val recentEstimateRepository = RecentEstimateRepository(application)

    @JvmField val singleLiveEvent = LiveEvent()

    suspend fun getUpcomingEstimates(
        businessId: Long, estimateSortOption: EstimateSortOption
    ): List<Estimate> {
        val today = DateUtils.todayCalendar()
        return queryEstimates(
            businessId, Estimate.EstimateStatus.PENDING, estimateSortOption
        ).filter {
            // A due date of 0 means none, so such estimates are never upcoming. Keep this test
            // identical to the one in getNonUpcomingEstimates so the two lists split the pending
            // estimates exactly.
            it.estimateDetail.dueDate > 0L && DateUtils.daysBetween(
                today, it.estimateDetail.dueDate
            ) < 0L
        }
    }

    suspend fun getNonUpcomingEstimates(
        businessId: Long, estimateSortOption: EstimateSortOption
    ): List<Estimate> {
        val today = DateUtils.todayCalendar()
        return queryEstimates(
            businessId, Estimate.EstimateStatus.PENDING, estimateSortOption
        ).filterNot {
            // Exact negation of the upcoming filter, so estimates without a due date land here.
            it.estimateDetail.dueDate > 0L && DateUtils.daysBetween(
                today, it.estimateDetail.dueDate
            ) < 0L
        }
    }

    companion object {
        /** The editor's callbacks call it in static form. */
        @JvmStatic
        fun startNewEstimateActivity(viewModel: EstimateViewModel, java: Class<*>) = viewModel.startNewEstimateActivity(java)
    }

    fun startNewEstimateActivity(java: Class<*>) {
        val intent = Intent(getApplication<Application>(), java)
        // Opens the target in create mode.
        intent.putExtra("intent_for_edit", false)
        singleLiveEvent.send(intent)
    }

    fun openCopyEstimate() {
        val intent = Intent(getApplication<Application>(), CreateOrEditEstimateActivity::class.java)
        intent.putExtra("copy_estimate_request", true)
        singleLiveEvent.send(intent)
    }

    fun buildEstimatePdf(estimate: Estimate): LiveEvent {
        // Work on a copy whose business info falls back to the default logo.
        val estimateCopy = estimate.copy()
        // businessInfo gets its own copy before the logo is cleared, so the caller's estimate
        // keeps its logo.
        estimateCopy.businessInfo = estimateCopy.businessInfo.copy()
        estimateCopy.businessInfo.businessLogo = null
        estimateCopy.businessInfo.isDefaultLogo = true
        val event = ResultCallback()
        viewModelScope.launch {
            EstimateLoader(0, event, this@EstimateViewModel,
                estimateCopy,
            )()
        }
        // Returned at once; the PDF result is posted later, when the loader finishes.
        return event
    }

    suspend fun queryEstimates(
        businessId: Long, status: Estimate.EstimateStatus, estimateSortOption: EstimateSortOption
    ): List<Estimate> {
        return estimateRepository.fetchEstimates(
            businessId, status, false, estimateSortOption
        )
    }

    fun isValidEstimateNumber(estimateNumber: String): Boolean {
        // The whole string must be letters then digits: "EST12" passes, while "EST-12", "12" and
        // "EST" fail.
        val pattern = Regex("^([A-Za-z]+)(\\d+)$")
        return pattern.find(estimateNumber)?.groups?.let {
            it[1] != null && it[2] != null && it[2] != null
        } == true
    }

    /** Whether an estimate of the business has the number (NumberExistsQuery); the event gets the answer. */
    fun numberExists(businessId: Long, number: String): LiveEvent {
        val result = LiveEvent()
        viewModelScope.launch {
            result.post(AppDatabase.perform(estimateRepository.dao.db, true, false, NumberExistsQuery(2, number, businessId)))
        }
        return result
    }

    fun updateEstimate(estimate: Estimate): LiveEvent {
        val result = LiveEvent()
        viewModelScope.launch {
            result.post(estimateRepository.updateEstimate(estimate))
        }
        return result
    }

    /** Deletes the estimate's row; the event gets the number of rows deleted. */
    fun delete(estimate: Estimate): LiveEvent {
        val result = LiveEvent()
        viewModelScope.launch {
            result.post(deleteEstimate(estimate))
        }
        return result
    }

    fun deleteEstimate(estimate: Estimate): Int =
        estimateRepository.dao.db.getWritableDatabase().delete("estimates", "estimate_id=?", arrayOf(estimate.estimateId.toString()))

    /** The detail screen's duplicate: the editor opens on a copy, saved as a new estimate. */
    fun duplicate(estimate: Estimate) = openActivity(CreateOrEditEstimateActivity::class.java, "estimate", estimate.duplicate(), "copy_estimate_request")

    /** A new invoice in the invoice editor, filled from the estimate (an invoice copy with its own number and dates, as the detail's case 8 makes it). */
    fun convertToInvoice(estimate: Estimate) = openActivity(CreateOrEditInvoiceActivity::class.java, "invoice", estimate.toInvoice(false).duplicate(), "copy_request")

    /** The detail screen's preview (all pages for an archived estimate): the screen's case 8 gives it the estimate as an invoice. */
    fun openPreview(estimate: Estimate) = startNewEstimateActivity(if (estimate.isArchived) PreviewAllPagesActivity::class.java else PreviewActivity::class.java)

    /** Attachments are kept in the editor: the detail screen's case 8 opens it on the estimate and takes the saved one back. */
    @Suppress("UNUSED_PARAMETER")
    fun openAttachments(estimate: Estimate) = startNewEstimateActivity(CreateOrEditEstimateActivity::class.java)

    /** A free-tier export was made: counted on the estimate and saved. */
    fun incrementExportCount(estimate: Estimate) {
        estimate.exportCount++
        updateEstimate(estimate)
    }

    /** Starts the screen from the application (a new task), with copyKey set when given, and tells the observer. */
    private fun openActivity(java: Class<*>, key: String, value: android.os.Parcelable, copyKey: String? = null) {
        val intent = Intent(getApplication<Application>(), java).putExtra(key, value)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (copyKey != null) intent.putExtra(copyKey, true)
        singleLiveEvent.send(intent)
        getApplication<Application>().startActivity(intent)
    }
}
