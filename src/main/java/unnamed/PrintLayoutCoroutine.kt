/*
 * Runs one print layout pass for an invoice: unless cancelled, it builds print attributes with
 * fallbacks, swaps a fresh PDF document into the shared holder, renders the invoice to page
 * bitmaps off the main thread and reports the page count to the layout callback. The holder's
 * bitmaps list and pdfDocument are the state this pass leaves behind.
 */
package unnamed

import android.content.Context
import android.os.CancellationSignal
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.pdf.PrintedPdfDocument

import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.templatedata.Template
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class PrintLayoutCoroutine(public val cancellation_signal: CancellationSignal?, public val layout_callback: PrintDocumentAdapter.LayoutResultCallback?, public val printDocumentHolder: PrintDocumentHolder, public val context: Context, public val invoice: Invoice, public val printAttributes: PrintAttributes?, private val template_provider: InvoicePrinter, public val amount_formatter: AmountFormatter, public val template: Template) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bitmaps = printDocumentHolder.bitmaps
        // A cancelled signal ends the pass before any document or bitmap is touched.
        if (cancellation_signal != null && cancellation_signal.isCanceled) {
            layout_callback?.onLayoutCancelled()
            return
        } else {
            val attributes: PrintAttributes = PrintAttributes.Builder().apply {
                // Each missing attribute falls back to A4, a 1 by 1 resolution and zero margins; a
                // colour or duplex mode of 0 is left unset, while a null attributes object gets
                // the literal modes 2 and 1.
                setMediaSize(printAttributes?.mediaSize ?: PrintAttributes.MediaSize.ISO_A4); setResolution(printAttributes?.resolution ?: PrintAttributes.Resolution("0", "", 1, 1)); setMinMargins(printAttributes?.minMargins ?: PrintAttributes.Margins(0, 0, 0, 0)); if (printAttributes == null || printAttributes.colorMode != 0) setColorMode(printAttributes?.colorMode ?: 2); if (printAttributes == null || printAttributes.duplexMode != 0) setDuplexMode(printAttributes?.duplexMode ?: 1)
            }.build(); printDocumentHolder.pdfDocument?.close(); printDocumentHolder.pdfDocument = PrintedPdfDocument(context, attributes)
            // The list is cleared and refilled in place rather than replaced, so anything holding
            // printDocumentHolder.bitmaps sees the new pages; rendering runs on
            // Dispatchers.Default.
            bitmaps.clear(); bitmaps.addAll(withContext(Dispatchers.Default) { template_provider.generateBitmaps(context, invoice, amount_formatter, template, printDocumentHolder) })
            if (bitmaps.isEmpty()) {
                // No pages is reported as a failure instead of a zero-page document.
                layout_callback?.onLayoutFailed("page error")
            } else {
                // The file name is the document title plus .pdf and the page count is the number
                // of bitmaps; true tells the framework the layout changed.
                val print_document_info: PrintDocumentInfo = PrintDocumentInfo.Builder(invoice.invoiceDetail.getTitleOrDefault(invoice.docType, context) + ".pdf").setContentType(0).setPageCount(bitmaps.size).build()
                layout_callback?.onLayoutFinished(print_document_info, true)
            }
        }
    }
}
