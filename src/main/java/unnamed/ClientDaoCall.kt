package unnamed

import com.galvenix.invoiceapp.data.models.clientitem.Client

/**
 * A write of one client that ClientRepository runs in a transaction on the clients' database.
 * Kind 1 stores the client (INSERT OR REPLACE: a stored id replaces that row, id 0 takes a new
 * one) and gives its row id.
 */
class ClientDaoCall(private val dao: ClientDao, private val client: Client, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> dao.insertOrReplace(client)
        else -> throw IllegalArgumentException("ClientDaoCall kind $kind")
    }
}
