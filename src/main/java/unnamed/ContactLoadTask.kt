package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The expense editor's contact load: kind 2 the client [id] of business [businessId] (through
 * ClientViewModel), kind 4 the vendor [id] (through VendorViewModel); the contact, or null when
 * there is none (id 0 or no such row), is posted on [result].
 */
class ContactLoadTask(
    private val result: b02<Any?>,
    private val viewModel: Any,
    private val id: Long,
    private val businessId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val contact: Any? = withContext(Dispatchers.IO) {
            when {
                id == 0L -> null
                kind == 2 -> (viewModel as ClientViewModel).repository.getClients(businessId).firstOrNull { it.clientId == id }
                else -> (viewModel as VendorViewModel).getVendor(id)
            }
        }
        result.postValue(contact)
    }
}
