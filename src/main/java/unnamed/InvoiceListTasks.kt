package unnamed

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo
import com.galvenix.invoiceapp.data.models.document.Invoice

/** The jobs InvoiceListViewModel launches in its scope. */

/** Stores the invoice's changes (archive, status, export count...). */
suspend fun updateInvoiceTask(invoice: Invoice, viewModel: InvoiceListViewModel, continuation: Any?, kind: Int) {
    viewModel.invoiceStore.update(invoice)
}

/** Hands the prepared copy (the business's logo left out) to the screen. */
suspend fun copyInvoiceForPreviewTask(result: LiveEvent<Any?>, viewModel: InvoiceListViewModel, invoice: Invoice, continuation: Any?, kind: Int) {
    result.postValue(invoice)
}

/** The sample invoice the preview is drawn with, in the chosen currency and language. */
suspend fun setDefaultCurrencyAndLanguageTask(result: LiveEvent<Any?>, viewModel: InvoiceListViewModel, currency: CurrencyInfo, language: LanguageInfo, isDnote: Boolean, continuation: Any?) {
    result.postValue(InvoiceSamples.createSampleInvoice(viewModel.getApplication(), currency, language, isDnote))
}
