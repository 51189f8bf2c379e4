package unnamed

import android.app.Application
import com.galvenix.invoiceapp.data.models.clientitem.Client

class ClientRepository(context: Application) {
    val database: AppDatabase = AppStorage.getInstance(context).clientStore()

    suspend fun updateBalance(client: Client): Client {
        // The cast throws if the call yields null or a non-numeric value.
        val newId = (gr.l(
            database.roomDatabase,
            false, true,
            ClientDaoCall(database, client, 1)
        ) as Number).toLong()
        // Only the returned copy carries the new id. The passed client keeps its old one.
        return client.copy(id = newId)   // Kotlin data-class copy
    }

    suspend fun clearAll() {
        gr.l(
            database.roomDatabase,
            false, true,
            WarmUpCallback(4)
        )
    }
}
