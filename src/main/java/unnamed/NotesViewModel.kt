package unnamed

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galvenix.invoiceapp.data.models.document.NoteItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The saved notes of a business, for the notes list and pick screens and the document editors.
 * Each call answers once on a fresh LiveEvent.
 */
class NotesViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = NoteRepository(application)

    /** Intents the screens start. */
    @JvmField
    val notes = LiveEvent<Intent>()

    private fun <T> answer(block: suspend () -> T): LiveEvent<T> {
        val result = LiveEvent<T>()
        viewModelScope.launch(Dispatchers.IO) { result.postValue(block()) }
        return result
    }

    fun getNotesByBusiness(businessId: Long): LiveEvent<List<NoteItem>> = answer { repository.getNotes(businessId) }

    fun loadForBusiness(businessId: Long): LiveEvent<List<NoteItem>> = getNotesByBusiness(businessId)

    fun notesForBusiness(businessId: Long): LiveEvent<List<NoteItem>> = getNotesByBusiness(businessId)

    fun loadNotes(businessId: Long): LiveEvent<List<NoteItem>> = getNotesByBusiness(businessId)

    /** The notes with the given ids, in the order of the ids. */
    fun loadNotes(ids: List<Long>): LiveEvent<List<NoteItem>> = answer {
        val byId = ids.mapNotNull { repository.getNote(it) }
        byId
    }

    /** Answers the new row id. */
    fun addNote(note: NoteItem): LiveEvent<Long> = answer { repository.insert(note) }

    fun duplicateNote(note: NoteItem): LiveEvent<Long> = addNote(note)

    fun update(note: NoteItem): LiveEvent<Int> = answer { repository.update(note) }

    fun delete(note: NoteItem): LiveEvent<Int> = answer { repository.delete(note) }
}
