/*
 * Maps NoteItem objects to rows of the notes table and back. Every read runs SQL through the
 * inherited query helper and turns each cursor row into a NoteItem with toNote. Every write builds
 * its columns with values, keyed by note_id, so values and toNote must name the same columns.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import com.galvenix.invoiceapp.data.models.document.NoteItem

/** The notes' DAO (table notes). */
class NoteDao(db: AppDatabase) : TableDao(db) {
    /**
     * Sorted by updated_at descending, so the most recently edited note comes first.
     */
    fun getNotes(businessId: Long): List<NoteItem> =
        query("SELECT * FROM notes WHERE note_business_id=? ORDER BY updated_at DESC", businessId) { it.toNote() }

    /**
     * firstOrNull makes an id with no matching row give null instead of an error.
     */
    fun getNote(noteId: Long): NoteItem? =
        query("SELECT * FROM notes WHERE note_id=?", noteId) { it.toNote() }.firstOrNull()

    fun insert(note: NoteItem): Long = insert("notes", "note_id", values(note))

    fun update(note: NoteItem): Int = update("notes", "note_id", values(note))

    fun delete(note: NoteItem): Int = delete("notes", "note_id", note.noteId)

    private fun values(note: NoteItem) = ContentValues().apply {
        put("note_id", note.noteId)
        put("note_business_id", note.noteBusinessId)
        // The boolean is stored as 1 or 0, and toNote reads it back through flag.
        put("is_selected", if (note.isSelected) 1 else 0)
        put("note", note.note)
        put("created_at", note.createdOn)
        put("updated_at", note.updatedOn)
    }

    private fun Cursor.toNote() = NoteItem(
        noteId = long("note_id"), noteBusinessId = long("note_business_id"), isSelected = flag("is_selected"),
        note = text("note"), createdOn = long("created_at"), updatedOn = long("updated_at")
    )
}
