package unnamed

import android.app.Application
import android.content.Intent

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote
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
        duplicateNote.businessInfo.defaultLogo = true


        // A new event is made per call. The caller observes it and receives the duplicate that
        // saveDuplicate returns.
        val resultEvent: LiveEvent<DeliveryNote> = LiveEvent<DeliveryNote>()

        viewModelScope.launch {
            resultEvent.value = repository.saveDuplicate(duplicateNote)
        }
        return resultEvent
    }

    fun saveNote(note: DeliveryNote) {
        viewModelScope.launch { repository.saveNote(note) }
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
