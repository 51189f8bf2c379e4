/*
 * Handles the two steps of duplicating a note on the notes screen, chosen by index. With index 0
 * it asks the view model to duplicate the note and observes the result with a second handler built
 * with index 1. Any other index treats the value as the new note's id.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.document.NoteItem
import com.galvenix.invoiceapp.ui.document.note.NotesActivity

class NoteEditHandler(private val activity: NotesActivity,
                      private val noteItem: NoteItem,
                      private val index: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (index) {
            0 -> {
                val note = value as NoteItem
                activity
                    .notesViewModel
                    .value
                    .duplicateNote(noteItem)
                    .observe(
                        activity,
                        ActionObserver(
                            9,
                            NoteEditHandler(activity, noteItem, 1)
                        )
                    )
            }
            else -> {
                val id = value as Long
                val adapter = activity.adapter

                // The list gets a copy of the original note carrying the new id, appended at the
                // end before the list and empty state are refreshed.
                val newNote = noteItem.copy(
                    noteId = id
                )
                adapter.items.add(newNote)
                adapter.notifyDataSetChanged()
                activity.updateEmptyState()
            }
        }
    }
}
