package unnamed

import android.content.Context
import android.os.Parcelable
import com.galvenix.invoiceapp.data.models.document.Estimate
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote
import com.galvenix.invoiceapp.data.models.expensedata.Expense
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNotesActivity
import com.galvenix.invoiceapp.ui.expense.ExpensesActivity

/**
 * The delete confirmation of a list row (DeleteConfirmationTask): the message names the document;
 * Delete removes it and the host's list drops the row at [position] or is read again.
 */
class DeleteDialog private constructor(
    private val host: Any, private val document: Parcelable, private val position: Int, context: Context, message: CharSequence,
) : ConfirmDialog(context, R.string.text_delete, message, R.string.text_delete, R.string.text_cancel, true) {

    constructor(activity: DeliveryNotesActivity, note: DeliveryNote, position: Int, id: Long, message: CharSequence) :
        this(activity, note, position, activity as Context, message)

    constructor(fragment: EstimatesFragment, estimate: Estimate, position: Int, id: Long, context: Context?, message: CharSequence) :
        this(fragment, estimate, position, context!!, message)

    constructor(activity: ExpensesActivity, expense: Expense, position: Int, id: Long, message: CharSequence) :
        this(activity, expense, position, activity as Context, message)

    constructor(tab: InvoiceTemplateController, invoice: Invoice, position: Int, id: Long, context: Context?, message: CharSequence) :
        this(tab, invoice, position, context!!, message)

    override fun n() {
        when (host) {
            // Its attachments go with it, as the detail's delete takes them (the list's ReceiptsViewModel).
            is DeliveryNotesActivity -> host.getDeliveryNoteViewModel().delete(document as DeliveryNote).observe(host) {
                (host.businessViewModel.value as ReceiptsViewModel).getReceipts(host, document.uuid)
                host.observeSettings()
            }
            is EstimatesFragment -> host.getEstimatesViewModel().delete(document as Estimate).observe(host.viewLifecycleOwner) {
                AdapterRefresher(host, position, host.business?.businessId ?: 0L, 0).invoke(null)
            }
            is ExpensesActivity -> {
                host.expenseViewModel.deleteExpense((document as Expense).expenseId)
                // Its receipts go with it, as the detail's delete takes them (the list's ReceiptsViewModel).
                (host.`dataViewModel$delegate`.value as ReceiptsViewModel).getReceipts(host, document.uuid)
                host.observeBusiness()
            }
            // The row goes and, with the last one, the empty layout shows.
            is InvoiceTemplateController -> host.getListViewModel().deleteInvoice(document as Invoice).observe(host.viewLifecycleOwner) {
                AdapterRefresher(host, position, host.business?.businessId ?: 0L, 1).invoke(null)
            }
        }
    }
}
