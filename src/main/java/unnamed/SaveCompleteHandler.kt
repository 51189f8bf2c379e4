package unnamed

import com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDeliveryNoteActivity

/**
 * The end of the delivery note editor's save chain (kind 1): the saved note goes back to the
 * caller and the editor closes.
 */
class SaveCompleteHandler(private val activity: CreateOrEditDeliveryNoteActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.closeScreen()
    }
}
