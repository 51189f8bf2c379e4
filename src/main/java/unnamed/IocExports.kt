package unnamed

import android.content.Context
import com.galvenix.invoiceapp.data.models.commons.ImageShareMode
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.templatedata.Template
import kotlinx.coroutines.CoroutineScope

/**
 * The invoice printer's share job (every target but printing), run on the printer's scope: the
 * invoice's pages go out as a PDF or as images through [InvoiceExportTask.shareInvoiceFile], and
 * [onDone] gets what the screen hands on (the share intent, or for a download the saved path).
 * The file store and the completion the printer passes are not needed here: the export task writes
 * through ExportUtils and the scope runs the job.
 */
class IocExports(
    private val printer: InvoicePrinter,
    private val context: Context,
    private val invoice: Invoice,
    private val formatter: AmountFormatter,
    private val template: Template,
    private val shareMethod: Context2,
    @Suppress("UNUSED_PARAMETER") storage: Any?,
    private val imageShareMode: ImageShareMode,
    private val onDone: Function2<Any?, Any?, Any?>?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        InvoiceExportTask().shareInvoiceFile(
            context, invoice, formatter, template, shareMethod, imageShareMode,
            { intent, value -> onDone?.invoke(intent, value) }, printer,
        )
    }
}
