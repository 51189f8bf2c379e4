package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galvenix.invoiceapp.data.models.clientitem.Client
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The clients of a business, for the clients tab, the client screens and the document editors
 * (which ask [loadClients] whether to open the client list or the new-client form). Each call
 * answers once on a fresh LiveEvent; [events] carries the intents the screens start, and
 * [clientEvent] a client that was saved or deleted.
 */
class ClientViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = ClientRepository(application)

    @JvmField
    val context: Context = application

    /** Intents the screens start. */
    @JvmField
    val events = LiveEvent<Intent>()

    /** A client that was saved or deleted, for the screens showing it. */
    @JvmField
    val clientEvent = LiveEvent<Client>()

    private fun <T> answer(block: suspend () -> T): LiveEvent<T> {
        val result = LiveEvent<T>()
        viewModelScope.launch(Dispatchers.IO) { result.postValue(block()) }
        return result
    }

    fun getClients(businessId: Long): LiveEvent<List<Client>> = answer { repository.getClients(businessId) }

    /** True when the business has clients (a pick list to open), false when it has none yet. */
    fun loadClients(businessId: Long): LiveEvent<Boolean> = answer { repository.getClients(businessId).isNotEmpty() }

    /**
     * Stores the client as the ClientRepository.updateBalance does (INSERT OR REPLACE:
     * a new row for id 0, else its row, again if it was deleted); answers the client with its row id.
     */
    fun saveClient(client: Client): LiveEvent<Client> = answer {
        val saved = repository.updateBalance(client)
        clientEvent.postValue(saved)
        saved
    }

    /** Answers the number of rows deleted. */
    fun deleteClient(client: Client): LiveEvent<Int> = answer {
        val count = repository.delete(client)
        if (count > 0) clientEvent.postValue(client)
        count
    }

    /** Asks the screen to open [target] with the client (or without one for a new client). */
    fun open(target: Class<*>, client: Client?, businessId: Long) {
        val intent = Intent(context, target).putExtra("business_id", businessId)
        if (client != null) intent.putExtra("client", client)
        events.postValue(intent)
    }
}
