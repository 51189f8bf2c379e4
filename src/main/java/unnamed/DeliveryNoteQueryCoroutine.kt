package unnamed

import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNoteSortOption
import kotlinx.coroutines.CoroutineScope

/**
 * The delivery-note filter's data (CaseDispatcher 2): the business's notes, the first of each
 * client, posted to [result] so that the filter can offer the clients' names. kind 2 reads the
 * archived notes (the archive tab), any other kind the notes in the list.
 */
class DeliveryNoteQueryCoroutine(
    private val result: LiveEvent<Any?>,
    private val viewModel: DeliveryNoteViewModel,
    private val businessId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val notes = viewModel.repository.findDeliveryNotes(businessId, null, kind == 2, DeliveryNoteSortOption.ISSUE_DATE_ASC)
        result.postValue((notes as List<*>).filterIsInstance<DeliveryNote>().distinctBy { it.clientInfo.clientName })
    }
}
