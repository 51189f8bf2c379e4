/*
 * Two-stage callback for the notes picker. Mode 0 asks the notes view model to add the held note
 * and observes the result with a mode 1 callback for the same note. Mode 1 puts a selected copy
 * carrying the new id first in the adapter list, then refreshes the list and the empty state.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.document.NoteItem
import com.galvenix.invoiceapp.ui.document.note.NotesSelectActivity

class NoteSelectCallback(
    private val mode: Int,
    private val activity: NotesSelectActivity,
    private val note: NoteItem
) : Function1Callback<Any?, Unit> {

    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                val item = o as NoteItem
                val value = activity.notesViewModel.value
                // Once the note is stored, its new id is delivered to the mode 1 callback
                value.addNote(note).observe(activity, ActionConsumer(10, NoteSelectCallback(1, activity, note)))
            }
            else -> {
                // Any mode other than 0 lands here, and o must be a Long or the cast throws.
                val longValue = (o as Long)
                val ex = activity.adapter
                val item = note.copy(noteId = longValue, isSelected = true)
                ex.items.add(0, item)
                ex.notifyChanged()
                activity.updateEmptyState()
            }
        }
    }
}
