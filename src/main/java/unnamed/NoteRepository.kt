package unnamed

import android.app.Application
import com.galvenix.invoiceapp.data.models.document.NoteItem

/** The notes of a business (newest first), through [NoteDao]. */
class NoteRepository(application: Application) {
    val dao: NoteDao = AppDatabase.getDatabase(application).noteDao()

    suspend fun getNotes(businessId: Long): List<NoteItem> = dao.getNotes(businessId)

    suspend fun getNote(noteId: Long): NoteItem? = dao.getNote(noteId)

    /** Gives the new row id. */
    suspend fun insert(value: NoteItem): Long = dao.insert(value)

    /** Gives the number of rows updated. */
    suspend fun update(value: NoteItem): Int = dao.update(value)

    /** Gives the number of rows deleted. */
    suspend fun delete(value: NoteItem): Int = dao.delete(value)
}
