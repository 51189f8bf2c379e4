/*
 * Each instance is one run of a suspend block built by one of two constructors, which fix kind and
 * decide what the shared fields hold. For kind 0, source is the StatementPrint, template is the
 * PdfDocumentHolder and settings is the CurrencyInfo; o returns the built pages at once without
 * suspending. For kind 1, source is the Invoice, template is an optional Template and settings is
 * an optional PageListener. In that case o builds the pages, passes them in a PagesDeliveryTask to
 * hn3.y and returns Unit. invoke runs o on a fresh copy made by l.
 */
package unnamed

import android.content.Context
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.export.StatementPrint
import com.galvenix.invoiceapp.data.models.templatedata.Template

/**
 * Kind 0 builds the pages of a statement sized to the print document;
 * kind 1 builds the pages of an invoice and hands them to a [PageListener] on the main dispatcher.
 */
class StatementPdfExport : yx2, Function2<Any?, Any?, Any?> {
    val kind: Int
    val invoicePrinter: InvoicePrinter
    val context: Context
    val source: Any?
    val template: Any?
    var label: Int = 0
    /**
     * Holds the width argument for kind 0 and the page height for kind 1.
     */
    val index: Int
    val layout: CurrencyFormatter
    val settings: Any?

    constructor(
        printer: InvoicePrinter,
        context: Context,
        print: StatementPrint,
        holder: PdfDocumentHolder,
        label: Int,
        width: Int,
        layout: CurrencyFormatter,
        currency: CurrencyInfo,
        completion: n50?,
    ) : super(2, completion) {
        kind = 0
        this.invoicePrinter = printer
        this.context = context
        this.source = print
        this.template = holder
        // Overwrites the default 0. Kind 0 never switches on label, so this value only reaches
        // buildStatementPages.
        this.label = label
        this.index = width
        this.layout = layout
        this.settings = currency
    }

    constructor(
        printer: InvoicePrinter,
        context: Context,
        invoice: Invoice,
        pageHeight: Int,
        layout: CurrencyFormatter,
        template: Template?,
        settings: PageListener?,
        completion: n50?,
    ) : super(2, completion) {
        kind = 1
        this.invoicePrinter = printer
        this.context = context
        this.source = invoice
        this.index = pageHeight
        this.layout = layout
        this.template = template
        this.settings = settings
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (l(p2 as n50?, p1) as StatementPdfExport).o(Unit)

    /**
     * Kind 0 copies label into the new instance, while the kind 1 constructor leaves it at 0 so
     * the copy starts from the first state.
     */
    override fun l(completion: n50?, value: Any?): n50 =
        when (kind) {
            0 -> StatementPdfExport(
                invoicePrinter,
                context,
                source as StatementPrint,
                template as PdfDocumentHolder,
                label,
                index,
                layout,
                settings as CurrencyInfo,
                completion,
            )
            else -> StatementPdfExport(
                invoicePrinter,
                context,
                source as Invoice,
                index,
                layout,
                template as Template?,
                settings as PageListener?,
                completion,
            )
        }

    override fun o(result: Any?): Any? {
        when (kind) {
            0 -> {
                gv3.t(result)
                val print = source as StatementPrint
                val holder = template as PdfDocumentHolder
                // Without a print document the page size falls back to 0.
                val pageWidth = holder.document?.pageWidth ?: 0
                val pageHeight = holder.document?.pageHeight ?: 0
                // The arguments are context, print, document width and height, the label and index
                // integers, layout and currency. Example: with no document both sizes are 0, while
                // label and index pass through unchanged.
                return invoicePrinter.buildStatementPages(
                    context,
                    print,
                    pageWidth,
                    pageHeight,
                    label,
                    index,
                    layout,
                    settings as CurrencyInfo,
                )
            }
            else -> {
                when (label) {
                    0 -> {
                        gv3.t(result)
                        // The pages are built before label changes, so a resume at label 1 never
                        // rebuilds them.
                        val list = InvoicePrinter.buildPages(
                            invoicePrinter,
                            context,
                            source as Invoice,
                            layout,
                            template as Template?,
                            index,
                            0,
                            96,
                        )
                        // Set before calling hn3.y so that, if it suspends, the resume enters
                        // label 1 and only returns Unit.
                        this@StatementPdfExport.label = 1
                        // The PageListener may be null and is passed into PagesDeliveryTask as is,
                        // together with null and 2.
                        if (hn3.y(
                                nt1.a,
                                PagesDeliveryTask(list, settings as PageListener?, null, 2),
                                this,
                            ) == m60.COROUTINE_SUSPENDED
                        ) {
                            return m60.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> { gv3.t(result) }
                    else -> {
                        ErrorLog.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Kind 1 returns Unit rather than the pages; they leave this block only through
                // the delivery task.
                return Unit
            }
        }
    }
}
