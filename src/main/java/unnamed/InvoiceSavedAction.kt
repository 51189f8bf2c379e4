package unnamed

import androidx.lifecycle.viewModelScope
import com.galvenix.invoiceapp.data.models.document.Invoice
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
 * After the invoice's row is written (branch 5 of CreateOrEditInvoiceCallback): the stored business
 * takes its last invoice number and template (LastNumberQuery, as NextDocumentNumberTask 4 writes
 * them), not the invoice's older copy of the rest of the profile, and the invoice is kept as its
 * business's recent invoice; the event fires when both are done.
 */
fun storeBusinessAndRecent(activity: CreateOrEditInvoiceActivity): LiveEvent<Any?> {
    val viewModel = activity.getBusinessViewModel()
    val businessViewModel = activity.getSettingsViewModel()
    val invoice = activity.invoice
    val result = LiveEvent<Any?>()
    viewModel.viewModelScope.launch {
        val business = invoice.businessInfo
        DatabaseCalls.perform(businessViewModel.repository.dao.db, false, true,
            LastNumberQuery(business.lastInvoiceNumber, null, business.template, business.businessId, 2))
        viewModel.invoiceStore.storeRecent(invoice)
        result.post(invoice.invoiceId)
    }
    return result
}

/**
 * A new invoice (branch 4 of CreateOrEditInvoiceCallback) takes the title and signature of its
 * business's latest invoice, else of its recent one (InvoiceLoadCoroutine 4), and those of its
 * terms, payment methods, taxes and notes that the business still has (by id: the document's
 * copies are marked selected). With neither stored, the invoice stays as it is.
 */
fun takeRecentInvoice(activity: CreateOrEditInvoiceActivity) {
    val viewModel = activity.getBusinessViewModel()
    val businessId = activity.invoice.businessInfo.businessId
    val result = LiveEvent<Any?>()
    viewModel.viewModelScope.launch { InvoiceLoadCoroutine(result, viewModel, businessId, 4).invoke() }
    result.observe(activity) { value ->
        val recent = value as Invoice? ?: return@observe
        activity.invoice.invoiceDetail.title = recent.invoiceDetail.title
        activity.applySignature(recent.signature)
        (activity.termsViewModel.value as TermsViewModel).loadForBusiness(businessId).observe(activity) { terms ->
            activity.applyTerms(terms, recent.termsConditionsList.filter { t -> terms.any { it.termsId == t.termsId } })
        }
        (activity.paymentViewModel.value as PaymentMethodViewModel).loadPaymentMethods(businessId).observe(activity) { methods ->
            activity.applyPaymentMethods(methods, recent.paymentMethodList.filter { m -> methods.any { it.paymentId == m.paymentId } })
        }
        (activity.itemsViewModel.value as ItemsViewModel).loadItems(businessId).observe(activity) { taxes ->
            activity.applyTaxes(taxes, recent.taxList.filter { t -> taxes.any { it.taxId == t.taxId } })
        }
        (activity.notesViewModel.value as NotesViewModel).loadNotes(businessId).observe(activity) { notes ->
            activity.applyNotes(notes, (recent.noteList ?: emptyList()).filter { n -> notes.any { it.noteId == n.noteId } })
        }
    }
}
