package unnamed

import com.galvenix.invoiceapp.data.models.clientitem.Client
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The contact import as the block the main screen launches from Java (MainActivityCallback kind
 * 5): runs [ContactImportCoroutine] in the launched scope; the clients built from the contacts go
 * to [callback].
 */
class ContactImportCoroutine(
    private val callback: b02<List<Client>>,
    private val contactSource: ContactSource,
    private val businessId: Long,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ContactImportCoroutine(scope, contactSource, businessId, callback)
    }
}
