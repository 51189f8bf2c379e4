package unnamed

import com.galvenix.invoiceapp.data.models.document.NoteItem
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote
import com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDeliveryNoteActivity

/**
 * Carries the terms (kind 0) or notes (kind 1) of the business's previous delivery note over to a
 * new one: the value is the business's whole list, the previous note's own list is what stays
 * selected.
 */
class PreviousNoteHandler(
    private val activity: CreateOrEditDeliveryNoteActivity,
    private val previous: DeliveryNote,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val all = value as List<*>? ?: emptyList<Any?>()
        if (kind == 0) {
            activity.updateTerms(all, CollectionHelpers.copyToList(previous.termsConditionsList))
        } else {
            activity.updateNotes(all, CollectionHelpers.copyToList(previous.noteList ?: emptyList<NoteItem>()))
        }
    }
}
