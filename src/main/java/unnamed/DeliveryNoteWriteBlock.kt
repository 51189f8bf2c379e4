package unnamed

import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote

/**
 * A write on one delivery note that DeliveryNoteSendCoroutine runs in a transaction on a
 * connection. Mode 1 deletes the note by its id and gives the rows deleted.
 */
class DeliveryNoteWriteBlock(private val dao: DeliveryNoteDaoImpl, private val note: DeliveryNote, private val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        if (mode != 1) throw IllegalArgumentException("DeliveryNoteWriteBlock mode $mode")
        val connection = value as Database
        val statement = connection.compileStatement("DELETE FROM delivery_notes WHERE delivery_note_id = ?")
        try {
            statement.bindLong(1, note.deliveryNoteId)
            statement.step()
        } finally {
            statement.close()
        }
        return ChangeCounter.countChanges(connection)
    }
}
