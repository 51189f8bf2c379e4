package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the business's latest delivery note (newest issue date first, archived ones left out) and
 * posts it, or null when the business has none, to [result]. kind tells the call sites apart.
 */
class LastNoteLoader(
    private val result: LiveEvent<Any?>,
    private val viewModel: DeliveryNoteViewModel,
    private val businessId: Long,
    completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        result.postValue(viewModel.repository.lastNote(businessId))
    }
}
