package unnamed

import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote
import kotlinx.coroutines.CoroutineScope

/** Stores [note] (insert when its id is 0, else update) and posts its id to [result]. */
class DeliveryNoteSaver(
    private val result: LiveEvent<Any?>,
    private val viewModel: DeliveryNoteViewModel,
    private val note: DeliveryNote,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        result.postValue(viewModel.repository.saveNote(note))
    }
}
