/*
 * Backs the invoice list and detail screens. It holds repositories and settings built from the
 * application, runs its writes in viewModelScope and reports each outcome through a LiveEvent.
 * Navigation requests go out as Intents on the shared results event. Every method that returns a
 * LiveEvent makes a new one per call, so each caller observes only its own answer. The overdue and
 * non-overdue lists split the same unpaid-invoice query by due date.
 */
package unnamed

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.document.InvoiceSortOption
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity
import kotlinx.coroutines.launch
import unnamed.ViewFinder.currentCalendar
import unnamed.ViewFinder.daysUntil as compareToDate

class InvoiceListViewModel(application: Application) : AndroidViewModel(application) {

    val repository = DashboardRepository(application)
    val invoiceSettings = InvoiceSettings(application)
    val invoiceStore = InvoiceRepository(application)
    val recentInvoiceRepository = RecentInvoiceRepository(application)
    /**
     * One shared event for every Intent sent by launchActivity and startInvoiceCopy; screens
     * observe it to start the requested activity.
     */
    @JvmField val results: LiveEvent<Any?> = LiveEvent<Any?>()

    fun copyInvoiceForPreview(invoice: Invoice): LiveEvent<Any?> {
        // Work on a copy whose business has no logo, so the default one is used
        val invoiceCopy = invoice.copy()
        invoiceCopy.businessInfo = invoiceCopy.businessInfo.copy()
        // The logo is cleared, and the default-logo flag set, on the replaced businessInfo of
        // invoiceCopy.
        invoiceCopy.businessInfo.businessLogo = null
        invoiceCopy.businessInfo.isDefaultLogo = true
        val liveEvent = LiveEvent<Any?>()
        viewModelScope.launch { copyInvoiceForPreviewTask(liveEvent, this@InvoiceListViewModel, invoiceCopy, null, 0) }
        return liveEvent
    }

    /**
     * The demo invoice template previews are drawn with (a delivery note when isDnote), in the
     * given currency and language.
     */
    fun getSampleInvoice(currency: CurrencyInfo, language: LanguageInfo, isDnote: Boolean): LiveEvent<Any?> {
        val result = LiveEvent<Any?>()
        // The value is set synchronously before returning, unlike the other event-returning
        // methods, which fill their event from a coroutine.
        result.setValue(InvoiceSamples.createSampleInvoice(getApplication(), currency, language, isDnote))
        return result
    }

    suspend fun loadInvoicesByStatus(period: Long, status: Invoice.InvoiceStatus?, option: InvoiceSortOption): List<Invoice> {
        var invoices = repository.getInvoicesSorted(period, status, false, option)
        return invoices
    }
    suspend fun getOverdueInvoices(period: Long, sortOption: InvoiceSortOption): List<Invoice> {
        val now = currentCalendar()
        val unpaid = loadInvoicesByStatus(period, Invoice.InvoiceStatus.UNPAID, sortOption)
        return unpaid.filter { invoice ->
            val dueDate = invoice.invoiceDetail.dueDate
            // A due date of 0 or less counts as none, so such an invoice is never overdue;
            // otherwise it is overdue when compareToDate(now, dueDate) is negative.
            dueDate > 0 && compareToDate(now, dueDate) < 0
        }
    }

    suspend fun getNonOverdueInvoices(period: Long, sortOption: InvoiceSortOption): List<Invoice> {
        val now = currentCalendar()
        val unpaid = loadInvoicesByStatus(period, Invoice.InvoiceStatus.UNPAID, sortOption)
        return unpaid.filter { invoice ->
            val dueDate = invoice.invoiceDetail.dueDate
            // This is the exact complement of getOverdueInvoices' test, so each unpaid invoice in
            // a given list passes exactly one of the two filters.
            dueDate <= 0 || compareToDate(now, dueDate) >= 0
        }
    }

    fun setDefaultCurrencyAndLanguage(currency: CurrencyInfo, language: LanguageInfo, setAsDefault: Boolean): LiveEvent<Any?> {
                    val result = LiveEvent<Any?>()
                    viewModelScope.launch {
                        setDefaultCurrencyAndLanguageTask(
                            result, this@InvoiceListViewModel, currency, language, setAsDefault, null
                        )
                    }
                return result
        }


        fun isValidInvoiceNumber(number: String): Boolean {
            // The whole string must be one or more ASCII letters followed by one or more digits.
            // For example, "INV042" matches, while "INV-042", "042" and "INV" do not.
            val match = Regex("^([A-Za-z]+)(\\d+)$").find(number)
            match?.run {
                val result = groups[1]
                val result1 = groups[2]
                return result != null && result1 != null && result1 != null
            }
            // Reached only when the regex finds no match.
            return false
        }

        fun launchActivity(cls: Class<*>?) {
            val intent = Intent(this.getApplication<Application>(), cls)
            // The false edit flag makes the opened screen treat the launch as a non-edit request.
            intent.putExtra("intent_for_edit", false)
            results.send(intent)
        }

        fun startInvoiceCopy() {
            val intent =
                Intent(this.getApplication<Application>(), CreateOrEditInvoiceActivity::class.java)
            // The copy_request extra marks this launch of the invoice editor as a copy.
            intent.putExtra("copy_request", true)
            results.send(intent)
        }

        /** One free-tier export of the invoice is used: its export count goes up by one and is saved. */
        fun recordExport(invoice: Invoice) {
            // The count is raised on the passed object first, so the caller sees the new count at
            // once while the save runs in the background.
            invoice.exportCount = invoice.exportCount + 1
            updateInvoice(invoice)
        }

        /** Deletes the invoice (the detail screen's delete); the event gives its id once it is gone. */
        fun deleteInvoice(invoice: Invoice): LiveEvent<Any?> {
            val result = LiveEvent<Any?>()
            viewModelScope.launch {
                invoiceStore.delete(invoice)
                // The id is posted only after delete returns, so observers react once the invoice
                // is gone.
                result.value = invoice.invoiceId
            }
            return result
        }

        /** Stores the invoice's changes (the detail screen's status change); the event gives its id (InvoiceDetailHandler 6 reads a Long). */
        fun saveInvoice(invoice: Invoice): LiveEvent<Any?> {
            val result = LiveEvent<Any?>()
            viewModelScope.launch {
                invoiceStore.update(invoice)
                // The id is set only after update returns.
                result.value = invoice.invoiceId
            }
            return result
        }

        fun updateInvoice(convertDraft: Invoice) {
            viewModelScope.launch { updateInvoiceTask(convertDraft, this@InvoiceListViewModel, null, 13) }
        }
}
