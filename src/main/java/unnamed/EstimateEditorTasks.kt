package unnamed

import androidx.lifecycle.viewModelScope
import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.document.Attachment
import com.galvenix.invoiceapp.data.models.document.Estimate
import com.galvenix.invoiceapp.data.models.document.NoteItem
import com.galvenix.invoiceapp.data.models.document.PaymentMethod
import com.galvenix.invoiceapp.data.models.document.Tax
import com.galvenix.invoiceapp.data.models.document.TermsConditions
import com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The estimate editor's read of its business (kind 5): the stored business of [business]'s id
 * (or [business] itself when none is stored) gives the first number after its last estimate
 * number that no estimate of the business has (generateEstimateNumber), posted to [result].
 */
class BusinessLoadTask(
    private val business: Business,
    private val holder: Any?,
    private val viewModel: EstimateViewModel,
    private val result: LiveEvent<*>,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val stored = viewModel.businessRepository.getBusinessDetailsByBusinessId(business.businessId) ?: business
        generateEstimateNumber(stored, viewModel.estimateRepository) { (result as LiveEvent<Any?>).post(it) }
    }
}

/**
 * The editor's save (kind 0): a new estimate or a copy is stored as a new row, an edited one
 * over its row; the id goes to the editor's handler (branch 5), which counts the free estimate
 * and stores the business's last number.
 */
class SaveAction(private val activity: CreateOrEditEstimateActivity, private val kind: Int) : Runnable {
    override fun run() {
        val viewModel = activity.estimateViewModel
        val estimate = activity.estimate
        val isNew = estimate.estimateId == 0L || activity.copyEstimateRequest
        val result = LiveEvent<Any?>()
        viewModel.viewModelScope.launch {
            val dao = viewModel.estimateRepository.dao
            val id = if (isNew) {
                dao.insert(estimate.copy(estimateId = 0L))
            } else {
                dao.update(estimate)
                estimate.estimateId
            }
            result.post(id)
        }
        result.observe(activity, LiveDataObserver(14, EstimateResultHandler(activity, 5)))
    }
}

/**
 * The stored attachments came back (kind 28): the estimate's list takes the stored copies, then
 * the save goes on.
 */
class CompletionLambda(
    private val attachments: MutableList<Attachment>,
    private val onComplete: Runnable,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        val stored = value as List<*>?
        if (stored != null && stored !== attachments) {
            attachments.clear()
            stored.forEach { attachments.add(it as Attachment) }
        }
        onComplete.run()
        return Unit
    }
}

/**
 * After a save: the saved estimate is kept as its business's recent estimate (recent_estimate),
 * which new estimates of the business take their title, signature and lists from. [result] gets
 * the number of rows written.
 */
class EstimateStoreTask(
    private val result: LiveEvent<*>,
    private val viewModel: EstimateViewModel,
    private val estimate: Estimate,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        storeRecentRow(viewModel.estimateRepository.dao.db.getWritableDatabase(), "estimate", estimate.businessInfo.businessId, estimate.estimateId)
        (result as LiveEvent<Any?>).post(1)
    }
}

/** The editor's last step (kind 1): the estimate goes back to the caller and the screen closes. */
class EstimateActivityAction(private val activity: CreateOrEditEstimateActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.returnResult()
    }
}

/**
 * A new estimate takes the recent estimate's choices that its business still has, by kind:
 * 0 terms, 1 payment methods, 2 taxes, 3 notes; the value is the business's list. Each is matched
 * by id (the estimate's copies are marked selected, and a tax saved again unselects its row).
 */
class RecentEstimateCallback(
    private val activity: CreateOrEditEstimateActivity,
    private val recentEstimate: Estimate,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        val businessList = (value as List<*>?) ?: emptyList<Any?>()
        when (kind) {
            0 -> activity.bindTermsConditions(businessList, recentEstimate.termsConditionsList.filter { t -> businessList.any { (it as TermsConditions).termsId == t.termsId } })
            1 -> activity.bindPaymentMethods(businessList, recentEstimate.paymentMethodList.filter { m -> businessList.any { (it as PaymentMethod).paymentId == m.paymentId } })
            2 -> activity.bindTaxes(businessList, recentEstimate.taxList.filter { t -> businessList.any { (it as Tax).taxId == t.taxId } })
            else -> activity.bindNotes(businessList, (recentEstimate.noteList ?: emptyList()).filter { n -> businessList.any { (it as NoteItem).noteId == n.noteId } })
        }
        return Unit
    }
}
