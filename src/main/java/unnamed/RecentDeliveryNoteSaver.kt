/*
 * Converts a delivery note into a RecentDeliveryNote and runs a DaoCall with code 4 on it through
 * gr.l against the recent-note DAO's database. The result is passed to the callback. The
 * repository's DAO must be a RecentDeliveryNoteDaoImpl, or the cast throws.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote
import com.galvenix.invoiceapp.data.models.document.delivery.RecentDeliveryNote
import unnamed.AnyResultCallback as ResultCallback

class RecentDeliveryNoteSaver(
    private val callback: ResultCallback,
    private val dependencies: DeliveryNoteViewModel,
    private val note: DeliveryNote
) {
    suspend operator fun invoke() {
        val repository = dependencies.recentDeliveryNoteRepository
        val recentNote = RecentDeliveryNote().fromDeliveryNote(note)
        val dao = repository.dao as RecentDeliveryNoteDaoImpl
        val result = gr.l(
            dao.database,
            false, true,
            DaoCall(4, dao, recentNote)
        )
        callback.onResult(result)
    }
}
