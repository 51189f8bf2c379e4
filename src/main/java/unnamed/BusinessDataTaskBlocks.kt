@file:JvmName("BusinessDataTaskBlocks")

package unnamed

import com.galvenix.invoiceapp.data.models.clientitem.Client
import kotlinx.coroutines.CoroutineScope

/**
 * The main screen's client import (ActionDispatcher2 23) as a block to launch: the imported
 * clients are merged into the business's clients by BusinessDataTask.syncClients, and the rows
 * written go to [result].
 */
fun syncClientsBlock(
    viewModel: ClientViewModel,
    businessId: Long,
    clients: List<*>,
    result: ResultCallback<Any?>,
): suspend CoroutineScope.() -> Unit = {
    BusinessDataTask().syncClients(viewModel, businessId, clients.filterIsInstance<Client>(), result)
}
