package unnamed

import android.view.View
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDeliveryNoteActivity
import java.io.File

class DeliveryNotePdfContinuation(
    private val renderer: InvoicePrinter,
    private val activity: CreateOrEditDeliveryNoteActivity,
    private val invoice: Invoice,
    private val variant: Int,
    private val pdfWriter: AppFileHelper,
    private val styleSource: Lazy<CurrencyFormatter>
) {
    /**
     * If the view cannot be built or no cache file is found, nothing is synced.
     */
    suspend fun run() {
        val value = styleSource.value
        val t = activity
        val template = t.document.businessInfo.template
        val view: View? = renderer.buildView(t, invoice, variant, value, template)
        if (view != null) {
            AppFileHelper.saveViewToCache(t, view, t.document.businessInfo.template, true)
            // The lookup uses the same template's cache id that saveViewToCache has just written,
            // so the save must come first.
            val file: File? = AppFileHelper.getCacheFile(t, t.document.businessInfo.template.customizedOrTemplateIdForCache, true)
            if (file != null) {
                // Mode 1 of the sync continuation runs on the nt1.a dispatcher.
                InvoiceSyncContinuation(t, file, null, 1).let { i1 ->
                    Coroutines.withContext(nt1.a, i1)
                }
            }
        }
    }
}
