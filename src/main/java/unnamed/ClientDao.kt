/*
 * Reads and writes rows of the clients table through TableDao's helpers. getClients returns one
 * business's clients, and the private toClient maps each row to a Client. Writes build their
 * column values through DocumentColumns.putClient, so insert and insertOrReplace store the same
 * columns; delete matches on the client id.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.galvenix.invoiceapp.data.models.clientitem.Client

/** The clients' DAO (table clients); [roomDatabase] is the database the query classes run on. */
class ClientDao(db: AppDatabase) : TableDao(db) {
    @JvmField
    val roomDatabase: AppDatabase = db

    fun getClients(businessId: Long): List<Client> =
        query("SELECT * FROM clients WHERE client_business_id=?", businessId) { it.toClient() }

    fun insert(client: Client): Long = insert("clients", "client_id", values(client))

    /** Stores the client over the row of its id (a new row for id 0) and gives the row id. */
    fun insertOrReplace(client: Client): Long {
        val values = values(client)
        // Dropping client_id lets SQLite assign a new row id for a new client. For example, id 0
        // inserts a fresh row and returns its new id, while id 42 replaces row 42 under
        // CONFLICT_REPLACE and returns 42.
        if (client.clientId == 0L) values.remove("client_id")
        return db.writableDatabase.insertWithOnConflict("clients", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun delete(client: Client): Int = delete("clients", "client_id", client.clientId)

    private fun values(client: Client) = ContentValues().also { DocumentColumns.putClient(it, client) }

    /**
     * The two tax columns are read with Cursor.getString, which returns null for a NULL column.
     */
    private fun Cursor.toClient() = Client(
        clientId = long("client_id"), clientBusinessId = long("client_business_id"), clientName = text("client_name"),
        clientEmail = text("client_email"), clientPhone = text("client_phone"),
        clientBillingAddressL1 = text("client_billing_address_l1"), clientBillingAddressL2 = text("client_billing_address_l2"),
        clientShippingAddressL1 = text("client_shipping_address_l1"), clientShippingAddressL2 = text("client_shipping_address_l2"),
        clientDetail = text("client_detail"),
        clientTaxName = getString(getColumnIndexOrThrow("client_tax_name")),
        clientTaxId = getString(getColumnIndexOrThrow("client_tax_id"))
    )
}
