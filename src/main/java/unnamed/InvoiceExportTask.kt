/*
 * Lays out and shares exported documents. printReport builds print attributes and attaches a new
 * PrintedPdfDocument to the shared DocumentHolder. It then renders the report pages on
 * Dispatchers.Default and reports the outcome to the print framework's layout callback.
 * shareInvoiceFile renders invoice pages, exports them as images or a PDF through ExportUtils, and
 * turns the files into content URIs. A coroutine dispatched on Dispatchers.Main then receives the
 * completion callback, the chosen URIs and, for one share option, a localized subject and message.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import android.net.Uri
import android.os.CancellationSignal
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.pdf.PrintedPdfDocument

import com.galvenix.invoiceapp.data.models.commons.DocType
import com.galvenix.invoiceapp.data.models.commons.ImageShareMode
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.report.printdata.ReportPrint
import com.galvenix.invoiceapp.data.models.templatedata.Template
import com.galvenix.invoiceapp.invoicemaker.billingapp.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File
import java.util.Locale

class InvoiceExportTask {
    /**
     * Returns Unit on every path, including cancellation and failed layout, so callers learn the
     * outcome only through the layout callback and completion.
     */
    suspend fun printReport(
        signal: CancellationSignal?,
        callback: PrintDocumentAdapter.LayoutResultCallback?,
        completion: (Intent, Any?) -> Unit,
        pageSet: DocumentHolder,
        context: BaseActivity,
        reportState: ReportState,
        printSource: ReportPrint,
        attributes: PrintAttributes?
    ): Any {
        // A cancelled signal skips all rendering; completion still fires, with an empty Intent and
        // a null second argument.
        if (signal != null && signal.isCanceled()) {
            if (callback != null) {
                callback.onLayoutCancelled()
            }

            completion(Intent(), null)
        } else {
            val attBuilder = PrintAttributes.Builder()
            // Each missing attribute falls back to a default; for example, a null attributes
            // object yields ISO A4 with zero margins.
            attBuilder.setMediaSize(attributes?.mediaSize ?: PrintAttributes.MediaSize.ISO_A4)
            attBuilder.setResolution(
                attributes?.resolution
                    ?: PrintAttributes.Resolution("0", "", 1, 1)
            )
            attBuilder.setMinMargins(
                attributes?.minMargins ?: PrintAttributes.Margins(0, 0, 0, 0)
            )
            // A colour or duplex mode of 0 is treated as unset and left off the builder; a null
            // attributes object uses 2 and 1, the platform constants for colour and no duplex.
            if (attributes == null || attributes.colorMode != 0) {
                attBuilder.setColorMode(attributes?.colorMode ?: 2)
            }

            if (attributes == null || attributes.duplexMode != 0) {
                attBuilder.setDuplexMode(attributes?.duplexMode ?: 1)
            }

            val printAttributes = attBuilder.build()
            // The holder owns this document for later page writing, so it is replaced before the
            // old page list is cleared.
            pageSet.document = PrintedPdfDocument(context, printAttributes)
            val pageList = pageSet.pages
            pageList.clear()
            // PrintedPdfDocument reports its page size in points (1/72 inch), taken from the media
            // size built above, and the renderer draws bitmaps to fit it.
            val currentPage = Pair(pageSet.document!!.pageWidth, pageSet.document!!.pageHeight)
            val pageWidth = currentPage.first
            val pageHeight = currentPage.second
            // The helper receives the raw continuation and resumes it with the rendered bitmaps,
            // or the block returns them directly; either way the result is cast to a bitmap list.
            @Suppress("UNCHECKED_CAST")
            val pages = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                CoroutineLauncher.runWithContext(
                    Dispatchers.Default, PrintReportCoroutine(
                        reportState,
                        context,
                        printSource,
                        pageSet,
                        pageWidth,
                        pageHeight,
                        null
                    ), continuation
                )
            } as List<Bitmap>
            pageList.addAll(pages)
            // An empty render is reported as a layout failure; otherwise the page count tells the
            // framework how many pages to request in the write step.
            if (pageSet.pages.isNotEmpty()) {
                val fileName = ReportState.fileName(printSource) + ".pdf"
                val info = PrintDocumentInfo.Builder(fileName)
                    .setContentType(0)
                    .setPageCount(pageSet.pages.size)
                    .build()
                if (callback != null) {
                    callback.onLayoutFinished(info, true)
                }
            } else {
                if (callback != null) {
                    callback.onLayoutFailed("page error")
                }
            }
        }

        return Unit
    }

    suspend fun shareInvoiceFile(
        context: Context,
        invoice: Invoice,
        amount: AmountFormatter,
        template: Template,
        option: Context2,
        mode: ImageShareMode,
        completion: (Intent, Any?) -> Unit,
        printer: InvoicePrinter
    ) {
        // Pages are rendered at the screen width in pixels, so image quality follows the device.
        val pageList =
            InvoicePrinter.buildDocumentPages(printer,
                context,
                invoice,
                amount,
                template,
                context.resources.displayMetrics.widthPixels, 0, 96
            )
        val invoiceNumber = invoice.invoiceDetail.number
        if (option == Context2.SHARE_AS_IMAGE) {
            val imageFiles =
                suspendCoroutineUninterceptedOrReturn<Any?> { ExportUtils.exportImages(context, invoiceNumber, pageList, mode == ImageShareMode.COMBINED, it) } as List<File>?
            if (imageFiles != null) {
                val imageUris = imageFiles.map { FileProvider.getUriForFile(context, context.packageName + ".provider", it) }
                withContext(Dispatchers.Main, ShareUrisCoroutine(completion, imageUris, null, 1))
            }
            return
        }

        // A null file, such as a failed export, returns without calling completion.
        val file: File? = suspendCoroutineUninterceptedOrReturn<Any?> { ExportUtils.exportPdf(context, invoiceNumber, option, pageList, it) } as File?

        file ?: return

        val attachmentUriList = printer.pageBuilder as InvoiceTemplateBuilder

        // Only ordinals 0, 2 and 3 start a share; any other option returns after the export with
        // the file left unshared.
        when (option.ordinal) {
            0 -> {
                // Attachment Uri
                val sharedUris = arrayListOf<Uri>(FileProvider.getUriForFile(context, context.packageName + ".provider", file))
                if (!attachmentUriList.isPremium || !invoice.hasAttachments()) {
                    // The attachments kept in the app's own folder (file URIs) go out through the
                    // FileProvider, as the PDF does.
                    invoice.attachments?.forEach { att ->
                        val uri = Uri.parse(att.uriPath)
                        sharedUris.add(if (uri.scheme == "file") FileProvider.getUriForFile(context, context.packageName + ".provider", File(uri.path!!)) else uri)
                    }
                }

                // The default locale is switched to the document's locale so the subject and
                // message resolve in that language, then restored before the Main-thread hand-off.
                val savedLocale = Locale.getDefault()
                InvoicePrinter.applyLocale(context, InvoicePrinter.documentLocale(invoice))

                // Picks one of nine strings by attachment state and document type; for example, a
                // premium builder sharing an ESTIMATE that has attachments gets the estimate
                // include-attachment text.
                val message = when {
                    attachmentUriList.isPremium && invoice.hasAttachments() -> when (invoice.docType) {
                        DocType.ESTIMATE -> R.string.text_estimate_include_attachment
                        DocType.DELIVERY_NOTE -> R.string.text_dl_note_include_attachment
                        else -> R.string.text_invoice_include_attachment
                    }

                    invoice.hasAttachments() -> when (invoice.docType) {
                        DocType.ESTIMATE -> R.string.text_estimate_exclude_attachment
                        DocType.DELIVERY_NOTE -> R.string.text_dl_note_exclude_attachment
                        else -> R.string.text_invoice_exclude_attachment
                    }

                    else -> when (invoice.docType) {
                        DocType.ESTIMATE -> R.string.text_estimate_no_attachment
                        DocType.DELIVERY_NOTE -> R.string.text_dl_note_no_attachment
                        else -> R.string.text_invoice_no_attachment
                    }
                }

                val subjectRes = when (invoice.docType) {
                    DocType.ESTIMATE -> R.string.text_subject_estimate
                    DocType.DELIVERY_NOTE -> R.string.text_subject_dl_note
                    else -> R.string.text_subject_invoice
                }

                // The subject format takes the invoice number then business name; the message
                // takes client name, number and business name in that order.
                val subject = context.getString(subjectRes).format(
                    invoice.invoiceDetail.number,
                    invoice.businessInfo.businessName
                )
                val content = context.getString(message).format(
                    invoice.clientInfo.clientName,
                    invoice.invoiceDetail.number,
                    invoice.businessInfo.businessName
                )

                InvoicePrinter.applyLocale(context, savedLocale)
                withContext(
                    Dispatchers.Main, InvoiceShareCoroutine(
                        completion,
                        invoice,
                        Pair(subject, content),
                        sharedUris,
                        null,
                        2
                    )
                )
            }

            // Options 2 and 3 hand the raw File to different coroutines, which make their own URIs
            // or intents from it.
            2 -> withContext(Dispatchers.Main, ShareFileCoroutine(context, file, completion, null, 1))

            3 -> withContext(Dispatchers.Main, ShareFileCoroutine(completion, file, context, null))
        }
    }
}
