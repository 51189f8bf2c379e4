/*
 * Handles events from `NotesSelectActivity` by `kind`. Kinds 1 and 2 start the given intent. Kind
 * 0 returns the adapter's notes as the result and finishes the activity. Any other kind merges a
 * loaded note list with the activity's own notes and shows the merged list.
 */
package unnamed

import android.app.Activity
import android.content.Intent

import com.galvenix.invoiceapp.data.models.document.NoteItem
import com.galvenix.invoiceapp.ui.document.note.NotesSelectActivity

import java.util.Locale

class NotesSelectCallback(
    val kind: Int,
    val activity: NotesSelectActivity,
) : Function1Callback<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val result = Unit
        when (kind) {
            1 -> {
                val fabIntent = value as Intent
                activity.startActivity(fabIntent)
                return result
            }

            2 -> {
                val clearIntent = value as Intent
                activity.startActivity(clearIntent)
                return result
            }

            0 -> {
                val menuIntent = Intent()
                // The result carries a new list copied from the adapter items.
                menuIntent.putParcelableArrayListExtra("note_list", ArrayList(activity.adapter.items))
                activity.setResult(Activity.RESULT_OK, menuIntent)
                activity.finish()
                return result
            }

            else -> {
                val list = value as List<NoteItem>
                val updatedNotes = ArrayList<NoteItem>()
                for (item in activity.noteList) {
                    // An activity note whose id is also in the loaded list is copied with id 0, so
                    // in the merge below the loaded note, which keeps its id, wins.
                    val note = if (list.any { it.noteId == item.noteId }) {
                        item.copy(noteId = 0L)
                    } else {
                        item
                    }
                    updatedNotes.add(note)
                }
                val selectedInvoiceNoteList = activity.noteList.map { it.note }
                // Selection matches on exact text, while the merge below groups without regard to
                // case.
                list.forEach { it.isSelected = selectedInvoiceNoteList.contains(it.note) }
                val combinedNotes = list + updatedNotes
                val mergedNotes = ArrayList<NoteItem>()
                // Grouping keeps first-seen order, so loaded notes come first. For example, loaded
                // "Thanks" (id 5) and activity "thanks" (id 5, copied as id 0) reduce to the
                // loaded one. Among several notes with ids, the last one wins.
                for (element in combinedNotes.groupBy { it.note.lowercase(Locale.ROOT) }.values) {
                    // One note per text, preferring one that has an id
                    mergedNotes.add(element.reduce { accumulator, next -> if (next.noteId != 0L) next else accumulator })
                }
                val adapter = activity.adapter
                val items = adapter.items
                // The adapter's own list is replaced in place before the refresh.
                items.clear()
                items.addAll(mergedNotes)
                adapter.refreshItems()
                activity.updateEmptyState()
                return result
            }
        }
    }
}
