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
        val view: View? = renderer.buildPreviewPage(t, invoice, variant, value, template)
        if (view != null) {
            AppFileHelper.saveTemplatePreview(t, view, t.document.businessInfo.template, true)
            // The lookup uses the same template's cache id that saveTemplatePreview has just written,
            // so the save must come first.
            val file: File? = AppFileHelper.getCachedTemplateFile(t, t.document.businessInfo.template.customizedOrTemplateIdForCache, true)
            if (file != null) {
                // Mode 1 of the sync continuation shows the file on the main dispatcher.
                InvoiceSyncContinuation(t, file, null, 1).let { i1 ->
                    CoroutineLauncher.withContext(kotlinx.coroutines.Dispatchers.Main, i1 as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
                }
            }
        }
    }
}
