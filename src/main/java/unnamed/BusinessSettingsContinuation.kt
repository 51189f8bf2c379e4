/*
 * Runs one of four business-settings database operations, chosen by caseIndex, against the DAO of
 * the view model's repository, and emits whatever gr.l returns on callback. Case 0 builds a query
 * by business id. Case 1 writes the default due days. The last two branches each write one stamp
 * flag: approved-on-estimate or paid-on-invoice. The coroutine scope passed to invoke is not used.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.businessdata.Business
import kotlinx.coroutines.CoroutineScope
import unnamed.BusinessDataQuery as BusinessByIdQuery

class BusinessSettingsContinuation(
    private val caseIndex: Int,
    private val service: BusinessViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val callback: LiveEvent<Any?>,
    private val business: Business,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val repository = service.repository
        // Any caseIndex other than 0, 1 or 2 falls to the else branch, so 3 or -1 both write the
        // paid-on-invoice stamp flag.
        when (caseIndex) {
            0 -> {
                val businessId = business.businessId
                val a1 = repository.dao
                val o = gr.l(a1.database, true, false, BusinessByIdQuery(0, businessId, a1.database))
                callback.emit(o)
            }
            1 -> {
                val a1 = repository.dao
                val businessId = business.businessId
                val defaultDueDays = business.defaultDueDays
                val o = gr.l(a1.database, false, true, DueDaysUpdate(defaultDueDays, businessId))
                callback.emit(o)
            }
            2 -> {
                val a1 = repository.dao
                val businessId = business.businessId
                val approvedStampOnEstimate = business.approvedStampOnEstimate
                // The last argument selects which stamp flag is written
                val o = gr.l(a1.database, false, true, StampFlagUpdate(approvedStampOnEstimate, businessId, 1))
                callback.emit(o)
            }
            else -> {
                val a1 = repository.dao
                val businessId = business.businessId
                val paidStampOnInvoice = business.paidStampOnInvoice
                // Differs from case 2 only in the flag value read from the business and the
                // selector 0.
                val o = gr.l(a1.database, false, true, StampFlagUpdate(paidStampOnInvoice, businessId, 0))
                callback.emit(o)
            }
        }
    }
}
