package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * CreateItemViewModel.loadItem's coroutine: reads the items of business [businessId] off the main
 * thread and posts on [result] whether there are any (the document editors then open the item
 * list, or the new-item form). kind is the call site's tag.
 */
class ItemLoadBlock(
    private val result: LiveEvent<Any?>,
    private val viewModel: CreateItemViewModel,
    private val businessId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val items = withContext(Dispatchers.IO) { viewModel.itemRepository.getItems(businessId) }
        result.postValue(items.isNotEmpty())
    }
}
