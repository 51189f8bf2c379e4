package unnamed

import android.app.Application
import android.content.Intent
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import androidx.core.content.FileProvider
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.others.ReportFilter
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import java.io.FileOutputStream
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The sales-by-items report as a PDF (ReportExportCoroutine, for the sales by items screen): one
 * line an item name with how often it was sold and the amount, over the business's invoices in the
 * filter's range and currency (the demo invoices in demo mode). Gives the intent that opens the
 * file and its path; the path is null when the file could not be written.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
suspend fun ReportViewModel.createReport(
    application: Application,
    businessId: Long,
    filter: ReportFilter,
    isDemo: Boolean,
    includeDetails: Boolean
): Pair<Intent, String?> {
    val invoices: List<Invoice> = if (isDemo) {
        DemoInvoiceListHolder.getInstance().invoices
    } else {
        val db = AppDatabase.getDatabase(application)
        AppDatabase.perform(
            db, true, false,
            DocumentQuery(businessId, filter.issueDateStart, filter.issueDateEnd, filter.currencyCode, db.invoiceDao(), 2)
        ) as List<Invoice>
    }
    val rows = invoices.flatMap { it.items }.groupBy { it.itemName }.map { (name, items) ->
        Triple(name, items.size, items.fold(BigDecimal.ZERO) { sum, item -> sum.add(item.itemAmount) })
    }.sortedByDescending { it.third }
    val file = AppStorage.createExportFile("sales_by_items_" + ViewFinder.timestamp() + ".pdf")
    val document = PdfDocument()
    return try {
        val paint = Paint().apply { textSize = 10f }
        var pageNumber = 1
        var page = document.startPage(PdfDocument.PageInfo.Builder(595, 842, pageNumber).create())
        var y = 40f
        page.canvas.drawText(application.getString(R.string.text_sales_by_items) + " (" + filter.currencyCode + ")", 40f, y, paint)
        y += 24f
        for ((name, count, amount) in rows) {
            if (y > 800f) {
                document.finishPage(page)
                pageNumber++
                page = document.startPage(PdfDocument.PageInfo.Builder(595, 842, pageNumber).create())
                y = 40f
            }
            page.canvas.drawText(name, 40f, y, paint)
            page.canvas.drawText(count.toString(), 360f, y, paint)
            page.canvas.drawText(amount.setScale(2, RoundingMode.DOWN).toPlainString(), 440f, y, paint)
            y += 14f
        }
        document.finishPage(page)
        FileOutputStream(file).use { document.writeTo(it) }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(FileProvider.getUriForFile(application, application.packageName + ".provider", file), "application/pdf")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        Pair(intent, file.absolutePath)
    } catch (e: Exception) {
        ErrorLog.log(e)
        Pair(Intent(), null)
    } finally {
        document.close()
    }
}
