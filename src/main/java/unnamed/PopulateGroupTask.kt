package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.templatedata.Template

/**
 * Draws every page of an invoice (with its attachment pages when [includeAttachments]) into
 * [group], one under the other, at the group's width (the screen's before it is laid out). Pages
 * are views, so this runs on the printer's main scope and never suspends.
 */
class PopulateGroupTask(
    val printer: InvoicePrinter,
    val viewContext: Context,
    val invoice: Invoice,
    val group: ViewGroup,
    val formatter: AmountFormatter,
    val template: Template,
    val includeAttachments: Boolean,
    completion: n50?,
) : yx2(2, completion), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (l(p2 as n50, p1) as PopulateGroupTask).o(Unit)

    override fun l(completion: n50, value: Any?): n50 =
        PopulateGroupTask(printer, viewContext, invoice, group, formatter, template, includeAttachments, completion)

    override fun o(result: Any?): Any? {
        gv3.t(result)
        val width = if (group.width > 0) group.width else viewContext.resources.displayMetrics.widthPixels
        // Mask 96: the A4 page height, attachments decoded downscaled.
        val pages = if (includeAttachments) {
            InvoicePrinter.buildDocumentPages(printer, viewContext, invoice, formatter, template, width, 0, 96)
        } else {
            InvoicePrinter.buildInvoicePages(printer, viewContext, invoice, formatter, template, width, 0, 96)
        }
        group.removeAllViews()
        for (page in pages) {
            group.addView(page as View)
        }
        return Unit
    }
}
