/*
 * Runs as a suspending block on a coroutine scope and posts a value to the callback. Case 0 saves
 * the business and posts the repository's result. Cases 1 to 4 each query a number for one
 * document kind, seeded from the business's matching last-number field, and any other case runs
 * SequenceQuery. That result is read as an Int, and 0 calls saveSelectedBusiness before the number
 * is posted.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.templatedata.Template
import kotlinx.coroutines.CoroutineScope

class NextDocumentNumberTask(
    private val caseIdx: Int,
    private val vm: BusinessViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val callback: b02<Any?>,
    private val business: Business,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (caseIdx == 0) {
            val result = vm.repository.saveBusiness(business)
            callback.postValue(result)
        } else {
            val repo = vm.repository.dao
            val template: Template? = business.template
            val businessId = business.businessId

            // All five query branches run through DatabaseCalls.perform with the same flags and
            // share one cast after the when, so each must return a Number.
            val number = (when (caseIdx) {
                1 -> {
                    // Delivery notes and expenses fall back to a fixed seed when no last number is
                    // stored, while estimates and invoices pass the stored value even when it is
                    // null.
                    val seed = business.lastDeliveryNoteNumber ?: "DLN00000"
                    val query = LastNumberQuery(seed, repo.database, template, businessId, 1)
                    DatabaseCalls.perform(repo.db, false, true, query)
                }

                2 -> {
                    val query = LastNumberQuery(
                        business.lastEstimateNumber,
                        repo.database,
                        template,
                        businessId,
                        0
                    )
                    DatabaseCalls.perform(repo.db, false, true, query)
                }

                3 -> {
                    val seed = business.lastExpenseNumber ?: "EXP00000"
                    val query = ExpenseNumberQuery(seed, businessId)
                    DatabaseCalls.perform(repo.db, false, true, query)
                }

                4 -> {
                    val query = LastNumberQuery(
                        business.lastInvoiceNumber,
                        repo.database,
                        template,
                        businessId,
                        2
                    )
                    DatabaseCalls.perform(repo.db, false, true, query)
                }

                else -> {
                    val query = SequenceQuery(repo.database, template, businessId)
                    DatabaseCalls.perform(repo.db, false, true, query)
                }
            } as Number).toInt()

            // A result of 0 makes the view model store the business again
            if (number == 0) {
                vm.saveSelectedBusiness(business)
            }

            callback.postValue(number)
        }
    }
}
