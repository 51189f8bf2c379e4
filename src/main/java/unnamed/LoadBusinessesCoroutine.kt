package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Work of the business screen in its view model's scope; kind 3 (its only caller, the screen opened
 * without a business: the businesses list's New business) tells whether a business is stored
 * already (true: the new one is made from the app's settings, not loaded from the one in use) and
 * posts that flag.
 */
class LoadBusinessesCoroutine(
    private val result: LiveEvent<Any?>,
    private val viewModel: BusinessViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        result.post(viewModel.repository.getAll().isNotEmpty())
    }
}
