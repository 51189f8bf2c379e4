/*
 * Wraps the client DAO from the shared AppStorage instance. Reads, inserts and deletes go straight
 * to the DAO. Balance updates and clearing instead pass a DAO call object, together with the DAO's
 * roomDatabase, to gr.l.
 */
package unnamed

import android.app.Application
import com.galvenix.invoiceapp.data.models.clientitem.Client

class ClientRepository(context: Application) {
    val database: ClientDao = AppStorage.getInstance(context).clientStore()

    /**
     * The returned client is a copy whose clientId is gr.l's result read as a Number. A result
     * that is not a Number makes the cast throw.
     */
    suspend fun updateBalance(client: Client): Client {
        val newId = (gr.l(
            database.roomDatabase,
            false, true,
            ClientDaoCall(database, client, 1)
        ) as Number).toLong()
        return client.copy(clientId = newId)   // Kotlin data-class copy
    }

    suspend fun clearAll() {
        gr.l(
            database.roomDatabase,
            false, true,
            WarmUpCallback(4)
        )
    }

    suspend fun getClients(businessId: Long): List<Client> = database.getClients(businessId)

    /** Gives the new row id. */
    suspend fun insert(client: Client): Long = database.insert(client)

    /** Gives the number of rows deleted. */
    suspend fun delete(client: Client): Int = database.delete(client)
}
