package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the items of a business for the item pick screen and posts the list on [resultEvent].
 * [mode] 0 is the only one the screen starts.
 */
class ItemLoader(
    private val resultEvent: LiveEvent<Any?>,
    private val viewModel: CreateItemViewModel,
    private val businessId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        resultEvent.postValue(viewModel.itemRepository.getItems(businessId))
    }
}
