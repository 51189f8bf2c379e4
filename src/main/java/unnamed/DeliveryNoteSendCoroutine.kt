package unnamed

import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote
import kotlinx.coroutines.CoroutineScope
import unnamed.AnyLiveEvent as LiveEvent

class DeliveryNoteSendCoroutine(
    private val result: LiveEvent,
    private val viewModel: DeliveryNoteViewModel,
    private val deliveryNote: DeliveryNote,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    /** The form the screens build it in, with the unused continuation slot. */
    constructor(result: LiveEvent, viewModel: DeliveryNoteViewModel, deliveryNote: DeliveryNote, completion: Any?, mode: Int) :
        this(result, viewModel, deliveryNote, mode)

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException if the repository's dao is any other implementation.
        val dao = viewModel.repository.dao as DeliveryNoteDaoImpl
        // Runs the write selected by mode inside a database transaction and publishes its result.
        val value = DatabaseCalls.execute(dao.database, false, true, DeliveryNoteWriteBlock(dao, deliveryNote, mode))
        // The transaction's result is published as is, whatever mode ran.
        result.postValue(value)
    }
}
