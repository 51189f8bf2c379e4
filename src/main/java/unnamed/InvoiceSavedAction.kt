package unnamed

import androidx.lifecycle.viewModelScope
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity
import kotlinx.coroutines.launch

/**
 * Runs once the invoice editor's save may go on (kind 0): the invoice is stored (a new invoice or
 * a copy as a new row, an edited one over its row), then CreateOrEditInvoiceCallback branch 5
 * goes on with the stored id.
 */
class InvoiceSavedAction(private val activity: CreateOrEditInvoiceActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.getBusinessViewModel()
        val invoice = activity.invoice
        val isNew = invoice.invoiceId == 0L || activity.isCopyRequest
        val result = LiveEvent<Any?>()
        viewModel.viewModelScope.launch {
            val id = if (isNew) {
                viewModel.invoiceStore.insert(invoice.copy(invoiceId = 0L))
            } else {
                viewModel.invoiceStore.update(invoice)
                invoice.invoiceId
            }
            result.post(id)
        }
        result.observe(activity, LiveDataObserver(18, CreateOrEditInvoiceCallback(activity, 5)))
    }
}

/**
 * After the invoice's row is written (branch 5 of CreateOrEditInvoiceCallback): the business is
 * written back (its last invoice number) and the invoice kept as its business's recent invoice;
 * the event fires when both are done.
 */
fun storeBusinessAndRecent(activity: CreateOrEditInvoiceActivity): LiveEvent<Any?> {
    val viewModel = activity.getBusinessViewModel()
    val businessViewModel = activity.getSettingsViewModel()
    val invoice = activity.invoice
    val result = LiveEvent<Any?>()
    viewModel.viewModelScope.launch {
        businessViewModel.repository.update(invoice.businessInfo)
        viewModel.invoiceStore.storeRecent(invoice)
        result.post(invoice.invoiceId)
    }
    return result
}
