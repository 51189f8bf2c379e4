/*
 * One run of a suspend block in three steps. It sizes and builds the statement pages, exports them
 * through ExportUtils.exportPdf, and, if a file results, hands that file with onSaved to a
 * ReadFileTask run by hn3.y on nt1.a. label records where a resume lands: 1 after the export and 2
 * after the file task. invoke runs o on a fresh copy made by l, which copies every constructor
 * argument.
 */
package unnamed

import android.content.Context
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.export.StatementPrint
import java.io.File

/** Renders a statement into a PDF file and passes the saved file to [onSaved] on the main dispatcher. */
class StatementPdfSaver(
    val appContext: Context,
    val invoicePrinter: InvoicePrinter,
    val statement: StatementPrint,
    val layout: AmountFormatter,
    val currency: CurrencyInfo,
    val storage: Any?,
    val exportOptions: ExportOptions,
    fileWriter: Function2<Any?, Any?, Any?>,
    completion: n50?,
) : yx2(2, completion), Function2<Any?, Any?, Any?> {
    val onSaved: Function2<Any?, Any?, Any?> = fileWriter
    var scaledWidth: Int = 0
    var scaledHeight: Int = 0
    var width: Int = 0
    var height: Int = 0
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (l(p2 as n50, p1) as StatementPdfSaver).o(Unit)

    override fun l(completion: n50, value: Any?): n50 =
        StatementPdfSaver(
            appContext,
            invoicePrinter,
            statement,
            layout,
            currency,
            storage,
            exportOptions,
            onSaved,
            completion,
        )

    override fun o(result: Any?): Any? {
        val ctx = appContext
        when (label) {
            0 -> {
                gv3.t(result)
                val pair = StatementPageSize.size(ctx)
                val w = (pair.first as Number).toInt()
                height = w
                val px = (pair.second as Number).toInt()
                width = px
                val pair2 = PageUtils.getScreenSize(ctx)
                val sw = (pair2.first as Number).toInt()
                scaledWidth = sw
                // Scales the second dimension by the screen width over the first, using truncating
                // integer division. For example, 842 * 1080 / 595 gives 1528. The first value of
                // the pair must be nonzero.
                scaledHeight = px * sw / w
                // The screen width and the scaled height come first, followed by the two raw
                // dimensions from StatementPageSize.
                val pages = invoicePrinter.buildStatementPages(
                    ctx,
                    statement,
                    sw,
                    scaledHeight,
                    w,
                    px,
                    layout,
                    currency,
                )
                val fileName = InvoicePrinter.statementFileName(statement)
                // Set before exporting so that a suspended export resumes at label 1 with the file
                // as result.
                label = 1
                val result2 = ExportUtils.exportPdf(ctx, fileName, exportOptions, pages, this)
                if (result2 === m60.COROUTINE_SUSPENDED) return m60.COROUTINE_SUSPENDED
                // Without a suspension, the file is handled in this same call through the same
                // saveFile path that a resume uses.
                return saveFile(result2 as File?)
            }
            1 -> {
                gv3.t(result)
                return saveFile(result as File?)
            }
            2 -> {
                gv3.t(result)
                return Unit
            }
            else -> {
                ErrorLog.log("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

    /**
     * A null file skips the callback and ends with Unit. Otherwise label becomes 2, so a suspended
     * file task resumes into the branch that only returns Unit.
     */
    private fun saveFile(file: File?): Any {
        if (file != null) {
            label = 2
            if (hn3.y(
                    nt1.a,
                    ReadFileTask(appContext, file, onSaved, null, 0),
                    this,
                ) == m60.COROUTINE_SUSPENDED
            ) {
                return m60.COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
