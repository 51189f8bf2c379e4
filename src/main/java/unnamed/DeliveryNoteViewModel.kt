package unnamed

import android.app.Application
import android.content.Intent

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNoteSortOption
import com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDeliveryNoteActivity
import kotlinx.coroutines.launch

import java.util.regex.Pattern

/**
 * Navigation is not started here. Intents go out through intentEvent, and the caller observing it
 * launches them.
 */
class DeliveryNoteViewModel(application: Application) : AndroidViewModel(application) {
    val repository: DeliveryNoteRepository

    val preferences: InvoiceSettings
    val intentEvent: LiveEvent<Intent> = LiveEvent<Intent>()

    init {
        repository = DeliveryNoteRepository(application)
        preferences = InvoiceSettings(application)
    }

    fun openCopyNoteEditor() {
        val intent: Intent = Intent(
            getApplication(),
            CreateOrEditDeliveryNoteActivity::class.java
        )
        intent.putExtra(
            "copy_delivery_note_request",
            true
        )
        intentEvent.setValue(intent)
    }

    fun duplicateNote(note: DeliveryNote): LiveEvent<DeliveryNote> {
        // Putting a fresh businessInfo copy on the duplicate before clearing the logo leaves the
        // businessInfo reachable from note untouched, even if note.copy() shares it.
        val duplicateNote = note.copy()
        // The duplicate gets its own business info that falls back to the default logo
        duplicateNote.businessInfo = duplicateNote.businessInfo.copy()
        duplicateNote.businessInfo.businessLogo = null
        duplicateNote.businessInfo.isDefaultLogo = true


        // A new event is made per call. The caller observes it and receives the duplicate that
        // saveDuplicate returns.
        val resultEvent: LiveEvent<DeliveryNote> = LiveEvent<DeliveryNote>()

        viewModelScope.launch {
            resultEvent.value = repository.saveDuplicate(duplicateNote)
        }
        return resultEvent
    }

    /**
     * The business's unarchived (or, with [archived], archived) notes with [status] (all when
     * null), in [sortOption]'s order.
     */
    fun loadNotes(businessId: Long, status: DeliveryNote.DeliveryStatus?, sortOption: DeliveryNoteSortOption, archived: Boolean = false): LiveEvent<List<DeliveryNote>> {
        val result = LiveEvent<List<DeliveryNote>>()
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            result.value = repository.findDeliveryNotes(businessId, status, archived, sortOption) as List<DeliveryNote>
        }
        return result
    }

    fun saveNote(note: DeliveryNote) {
        viewModelScope.launch { repository.saveNote(note) }
    }

    /**
     * Saves the note; the event gives its id (the new id for a new note).
     */
    fun insertOrUpdate(note: DeliveryNote): LiveEvent<Long> {
        val result = LiveEvent<Long>()
        viewModelScope.launch { result.value = repository.saveNote(note) }
        return result
    }

    /** Moves the note to the archive (or back); the event gives its id. */
    @JvmOverloads
    fun archive(note: DeliveryNote, archived: Boolean = true): LiveEvent<Long> {
        note.isArchived = archived
        note.archivedOn = if (archived) System.currentTimeMillis() else 0L
        return insertOrUpdate(note)
    }

    fun delete(note: DeliveryNote): LiveEvent<Long> {
        val result = LiveEvent<Long>()
        viewModelScope.launch {
            repository.delete(note)
            result.value = note.deliveryNoteId
        }
        return result
    }

    fun updateDeliveryNote(note: DeliveryNote): LiveEvent<Long> {
        val result = LiveEvent<Long>()
        viewModelScope.launch {
            result.value = repository.saveNote(note)
            updateUi.value = note
        }
        return result
    }

    /**
     * The detail screen's save before a free export: the export is counted on the note (two are
     * free) and the note saved, as the estimate screen's incrementExportCount does.
     */
    fun upsertDeliveryNote(note: DeliveryNote): LiveEvent<Long> {
        note.exportCount++
        return insertOrUpdate(note)
    }

    /** A saved note whose status changed: the detail screen redraws its status button. */
    val updateUi: LiveEvent<DeliveryNote> = LiveEvent<DeliveryNote>()

    /** The detail screen's duplicate button: the editor opens on a copy of the note. */
    fun duplicateInvoice() = openCopyNoteEditor()

    /** Opens [className] for the note on screen (the editor in edit form, the customise screen). */
    fun launchActivity(className: Class<*>) {
        val intent = Intent(getApplication(), className)
        intent.putExtra("intent_for_edit", true)
        intentEvent.setValue(intent)
    }

    /**
     * The first number after the business's last one that no note of the business has: its digits
     * plus one, same width ("DLN00041" gives "DLN00042"), through generateDeliveryNoteNumber.
     */
    fun nextNumber(business: Business): LiveEvent<String> {
        val result = LiveEvent<String>()
        viewModelScope.launch {
            generateDeliveryNoteNumber(business, repository) { result.post(it) }
        }
        return result
    }

    /** Whether a note of the business has the number (NumberExistsQuery); the event gets the answer. */
    fun numberExists(businessId: Long, number: String): LiveEvent<Any?> {
        val result = LiveEvent<Any?>()
        viewModelScope.launch {
            result.post(AppDatabase.perform((repository.dao as DatabaseProviderImpl).db, true, false, NumberExistsQuery(1, number, businessId)))
        }
        return result
    }

    fun isValidInvoiceNumber(input: String): Boolean {
        // The pattern is anchored and allows only ASCII letters followed by digits. "INV42" and
        // "Inv007" match, while "42", "INV" and "INV-42" do not.
        val pattern: Pattern = Pattern.compile("^([A-Za-z]+)(\\d+)$")
        val matcher = pattern.matcher(input)

        if (matcher.find(0)) {
            val prefix = matcher.group(1)
            val digits =
                matcher.group(2)
            return prefix != null && digits != null && digits != null
        }
        return false
    }

    companion object {
        /**
         * Opens className for a new document, because intent_for_edit is false.
         */
        @JvmStatic
        fun openActivity(
            viewModel: DeliveryNoteViewModel,
            className: Class<*>
        ) {
            val intent = Intent(
                viewModel.getApplication(),
                className
            )
            intent.putExtra(
                "intent_for_edit",
                false
            )
            viewModel.intentEvent.setValue(intent)
        }
    }
}
