package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The invoice info screen's save check: whether another invoice of the business already has the
 * number (NumberExistsQuery); the answer is posted to result.
 */
class InvoiceNumberTask(
    private val result: LiveEvent<Any?>,
    private val viewModel: InvoiceListViewModel,
    private val businessId: Long,
    private val number: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        result.postValue(AppDatabase.performSuspending(viewModel.invoiceStore.dao.db, true, false, NumberExistsQuery(4, number, businessId)))
    }
}
