package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.templatedata.Template
import com.galvenix.invoiceapp.invoicemaker.billingapp.R

/**
 * The pages of an invoice drawn as bitmaps for printing: the template's pages are built at the page
 * width (A4 height, attachments downscaled, as the previews build them), laid out and drawn.
 */
fun InvoicePrinter.generateBitmaps(
    context: Context,
    invoice: Invoice,
    formatter: AmountFormatter,
    template: Template,
    holder: PrintDocumentHolder,
): List<Bitmap> {
    val width = context.resources.getDimensionPixelOffset(R.dimen.page_width_210_dp)
    val height = context.resources.getDimensionPixelOffset(R.dimen.page_height_297dp)
    val pages = InvoicePrinter.buildDocumentPages(this, context, invoice, formatter, template, width, 0, 96)
    return pages.map { page ->
        val view = page as View
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY),
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth.coerceAtLeast(1), view.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        bitmap
    }
}
