/*
 * Lays out a statement for Android printing: builds print attributes with defaults, creates a new
 * PrintedPdfDocument on the export, then rebuilds the export's page list on a background
 * dispatcher. It reports to the layout callback as cancelled, finished with a page count, or
 * failed when no pages were produced.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.pdf.PrintedPdfDocument

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.export.StatementPrint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun layoutPdf(cancellationSignal: CancellationSignal?, layoutResultCallback: PrintDocumentAdapter.LayoutResultCallback?, layoutResultCallback2: (Intent, String) -> Unit, ledgerPdfExport: StatementPdfExport, context: Context, invoicePdfHelper: InvoicePrinter, summary: StatementPrint, printAttributes: PrintAttributes?, currencyFormat: AmountFormatter, currencyInfo: CurrencyInfo?
) {
    val document = ledgerPdfExport.pages
    // Cancellation is checked before any work. The second callback then gets an empty Intent, and
    // nothing on the export changes.
    if (cancellationSignal != null && cancellationSignal.isCanceled) {
        layoutResultCallback?.onLayoutCancelled()
        val intent = Intent()
        layoutResultCallback2.invoke(intent, "")
        return
    }

    val printAttrsBuilder = PrintAttributes.Builder().apply {
            setMediaSize(printAttributes?.mediaSize ?: PrintAttributes.MediaSize.ISO_A4)
            setResolution(printAttributes?.resolution ?: PrintAttributes.Resolution("0","",1,1))
            setMinMargins(printAttributes?.minMargins?: PrintAttributes.Margins(0,0,0,0))

            // 0 means the mode is not set; it is only copied when set
            if(printAttributes?.colorMode != 0)
                setColorMode(printAttributes?.colorMode ?: PrintAttributes.COLOR_MODE_COLOR)
            if(printAttributes?.duplexMode != 0)
                setDuplexMode(printAttributes?.duplexMode ?: PrintAttributes.DUPLEX_MODE_NONE)
        }
    val attrs = printAttrsBuilder.build()
    // Each layout pass replaces the export's PDF document with one built from these attributes.
    ledgerPdfExport.pdfDocument = PrintedPdfDocument(context, attrs)

    // The page list is cleared so that a repeated layout does not append to pages from an earlier
    // pass.
    document.clear()

    val size = CursorUtil.pageSize(context)
    // The page size is truncated to whole units by toInt.
    val pageWidth = size.first.toInt()
    val pageHeight = size.second.toInt()
    val layoutStatementPages =
        withContext(
            Dispatchers.Default,
            StatementPagesTask(
                invoicePdfHelper, context, summary, ledgerPdfExport, pageWidth, pageHeight, currencyFormat, currencyInfo, null
            )
        )
    document.addAll(layoutStatementPages)

    if (document.isNotEmpty()) {
        val format = PrintDocumentInfo.Builder(InvoicePrinter.fileName(summary) + ".pdf")
            .setContentType(0)
            .setPageCount(document.size)
            .build()
        // true tells the print framework that the content has changed since the last layout.
        layoutResultCallback?.onLayoutFinished(format, true)
    } else {
        layoutResultCallback?.onLayoutFailed("page error")
    }
}
