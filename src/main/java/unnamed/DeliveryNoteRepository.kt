package unnamed

import android.app.Application
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNoteSortOption
import com.galvenix.invoiceapp.data.models.document.delivery.RecentDeliveryNote

/**
 * Repository for DeliveryNote operations
 */
class DeliveryNoteRepository(application: Application) {

    /**
     * The provider is resolved once, when the repository is created.
     */
    private val database: DatabaseProvider = FileHelper.getInstance(application).deliveryNotes()
    val dao: DatabaseProvider get() = database

    /**
     * Runs the statement in a write transaction
     */
    suspend fun clearAll() {
        // The cast throws ClassCastException if the provider is any other implementation.
        val dao = database as DatabaseProviderImpl
        DbTransactions.perform(dao.database, false, true, SqlBlock(8))
    }


    /**
     * Loads delivery notes for the id and status, ordered by the sort option
     */
    suspend fun findDeliveryNotes(
        querryId: Long,
        status: DeliveryNote.DeliveryStatus?,
        fetchAll: Boolean,
        sortOption: DeliveryNoteSortOption
    ) = when (sortOption.ordinal) {
        // Branches key on the enum ordinal, so reordering DeliveryNoteSortOption changes which
        // query and sort run. Ordinals 0 and 1 (and any above 3) keep query order; 2 and 3 are
        // also sorted in memory.
        0 -> {
            val dao = database as DatabaseProviderImpl
            DbTransactions.perform(dao.database, true, false, DeliveryNoteQuery(querryId, status, dao, fetchAll, 3))
        }
        2 -> {
            val dao = database as DatabaseProviderImpl
            val results = DbTransactions.perform(dao.database, true, false, DeliveryNoteQuery(querryId, status, dao, fetchAll, 2))
            // sortedWith is stable, so rows that compare equal keep their query order.
            (results as List<*>).sortedWith(RowComparator(4))
        }
        3 -> {
            val dao = database as DatabaseProviderImpl
            val results = DbTransactions.perform(dao.database, true, false, DeliveryNoteQuery(querryId, status, dao, fetchAll, 0))
            (results as List<*>).sortedWith(RowComparator(5))
        }
        else -> {
            val dao = database as DatabaseProviderImpl
            DbTransactions.perform(dao.database, true, false, DeliveryNoteQuery(querryId, status, dao, fetchAll, 1))
        }
    }

    /**
     * The ids are written in a write transaction, and the raw result of perform is returned.
     */
    suspend fun writeAll(
        deliveryNoteId: List<Long?>
    ): Any? {
        val dao = database as DatabaseProviderImpl
        return DbTransactions.perform(dao.database, false, true, SqlListBlock(22, dao, deliveryNoteId))
    }

    /**
     * The business's latest unarchived note (newest issue date, then highest id), or null.
     */
    suspend fun lastNote(businessId: Long): DeliveryNote? {
        val dao = database as DatabaseProviderImpl
        val notes = DbTransactions.perform(dao.database, true, false, DeliveryNoteQuery(businessId, null, dao, false, 1))
        // With none left in the list, the business's recent note (recent_delivery_note, BusinessDataQuery 2).
        return (notes as List<*>).firstOrNull() as DeliveryNote?
            ?: (DbTransactions.perform(dao.database, true, false, BusinessDataQuery(2, businessId, DeliveryNoteConverters(dao.database))) as RecentDeliveryNote?)?.toDeliveryNote()
    }

    /**
     * Inserts a new note (id 0) or replaces a stored one, and gives the note's id.
     */
    suspend fun saveNote(note: DeliveryNote): Long {
        val dao = database as DatabaseProviderImpl
        val id = if (note.deliveryNoteId == 0L) dao.insert(note) else {
            dao.update(note)
            note.deliveryNoteId
        }
        // Kept as its business's recent note, which new notes take their choices from.
        storeRecentRow(dao.database.writableDatabase, "delivery_note", note.businessInfo.businessId, id)
        return id
    }

    /**
     * Stores a duplicate as a new note and gives it back with its new id.
     */
    suspend fun saveDuplicate(note: DeliveryNote): DeliveryNote {
        val dao = database as DatabaseProviderImpl
        return note.copy(deliveryNoteId = dao.insert(note.copy(deliveryNoteId = 0)))
    }

    suspend fun delete(note: DeliveryNote) {
        val dao = database as DatabaseProviderImpl
        dao.delete(note)
    }

}
