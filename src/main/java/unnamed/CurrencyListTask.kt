package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The dashboard's currency choices for a business: the distinct currency codes of its invoices and
 * expenses (DatabaseQueryTask kinds 19 and 13) with the business's own currency, each once, sorted;
 * posted on [result].
 */
class CurrencyListTask(
    private val viewModel: SummaryViewModel,
    private val businessId: Long,
    private val result: LiveEvent<Any?>,
    private val currencyCode: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val database = AppDatabase.getDatabase(viewModel.getApplication())
        val codes = LinkedHashSet<String>()
        for (kind in intArrayOf(19, 13)) {
            (AppDatabase.perform(database, true, false, DatabaseQueryTask(kind, businessId)) as List<*>)
                .filterIsInstance<String>().forEach { codes.add(it) }
        }
        codes.add(currencyCode)
        result.postValue(codes.sorted())
    }
}
