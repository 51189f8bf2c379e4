package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Work of the business screen in its view model's scope; kind 3 (its only caller) tells whether
 * no business is stored yet (true: a new one is made from the app's settings) and posts that flag.
 */
class LoadBusinessesCoroutine(
    private val result: LiveEvent<Any?>,
    private val viewModel: BusinessViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        result.post(viewModel.repository.getAll().isEmpty())
    }
}
