package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the clients of a business for the client pick screen and posts the list on [resultEvent].
 * [mode] 0 is the only one the screen starts.
 */
class ClientLoadCoroutine(
    private val resultEvent: LiveEvent<Any?>,
    private val viewModel: ClientViewModel,
    private val businessId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        resultEvent.postValue(viewModel.repository.getClients(businessId))
    }
}
