package unnamed

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.commons.ImageShareMode
import com.galvenix.invoiceapp.data.models.others.ReportFilter
import com.galvenix.invoiceapp.data.models.report.SalesByDay
import com.galvenix.invoiceapp.data.models.report.SalesByitemOrClient
import com.galvenix.invoiceapp.data.models.report.printdata.ReportColumns
import com.galvenix.invoiceapp.data.models.report.printdata.ReportPageInfo
import com.galvenix.invoiceapp.data.models.report.printdata.ReportPrint
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File
import java.math.BigDecimal
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A sales report's printer: lays the report out on A4 pages (ReportPageInflater's page with the
 * header, column titles and totals, the body rows in its item container, a new page when one is
 * full; each page numbered "n/total", the totals on the last) and prints, saves or shares it as a
 * PDF, or shares it as images. [items] holds the rows the screen last showed.
 */
class ReportState(@JvmField val pageInflater: ReportPageInflater, @JvmField val activity: BaseActivity) {
    @JvmField
    val items = ArrayList<Any?>()

    /** The scope the print and share jobs run in: the screen's lifecycle. */
    @JvmField
    val printScope: CoroutineScope = activity.lifecycleScope

    /** The report's pages for a page [pageWidth] by [pageHeight] pixels wide and high. */
    fun buildPages(activity: BaseActivity, report: ReportPrint, pageWidth: Int, pageHeight: Int, pageWidthPt: Int, pageHeightPt: Int): ArrayList<View> {
        val baseWidth = activity.resources.getDimensionPixelOffset(R.dimen.page_width_210_dp)
        val scale = if (baseWidth > 0) pageWidth.toFloat() / baseWidth else 1f
        val pages = ArrayList<View>()
        var page: ReportPageInfo = pageInflater.inflateReportPage(activity, report, pageWidth, pageHeight, scale) ?: return pages
        pages.add(page.view)
        val available = page.measureSpec.second
        for (row in report.reportItems) {
            val rowView = rowView(activity, row, report.reportFor, scale)
            rowView.measure(View.MeasureSpec.makeMeasureSpec(page.measureSpec.first, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
            val height = rowView.measuredHeight
            if (page.occupiedHeight > 0 && page.occupiedHeight + height > available) {
                page = pageInflater.inflateReportPage(activity, report, pageWidth, pageHeight, scale) ?: return pages
                pages.add(page.view)
            }
            page.itemContainer.addView(rowView)
            page.occupiedHeight += height
        }
        // Every page gets "n/total" in its footer; only the last page keeps the totals row.
        for ((i, view) in pages.withIndex()) {
            view.findViewById<TextView>(R.id.tvFooterPageNo).text = "${i + 1}/${pages.size}"
            if (i != pages.size - 1) {
                view.findViewById<View>(R.id.reportTotalColumnsLayoutDivider).visibility = View.GONE
                view.findViewById<View>(R.id.reportTotalColumnsLayout).visibility = View.GONE
            }
        }
        for (view in pages) {
            view.measure(View.MeasureSpec.makeMeasureSpec(pageWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(pageHeight, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        return pages
    }

    /** The pages [pageStart] to [pageEnd] (inclusive) of the report at that page size. */
    fun print(context: BaseActivity, report: ReportPrint, pageWidth: Int, pageHeight: Int, pageStart: Int, pageEnd: Int): Any {
        val pages = buildPages(context, report, pageWidth, pageHeight, pageWidth, pageHeight)
        if (pages.isEmpty()) return pages
        val from = pageStart.coerceIn(0, pages.size - 1)
        val to = pageEnd.coerceIn(from, pages.size - 1)
        return ArrayList(pages.subList(from, to + 1))
    }

    /**
     * Fills the header's currency and dates from [currency] and [filter], the rows and totals from
     * [items]; PRINT hands the report to the print service (ReportPrintAdapter), else it writes the
     * report as a PDF and then: DOWNLOAD gives [callback] an empty intent and the saved file's path,
     * any other target gives it a share chooser for the file. SHARE_AS_IMAGE writes page images
     * instead (with [imageShareMode] COMBINED, at most [ImageShareMode.MAX_COMBINED_PAGES] pages
     * an image) and gives [callback] a chooser for them.
     */
    fun share(
        activity: BaseActivity,
        currency: CurrencyInfo,
        filter: ReportFilter?,
        report: ReportPrint,
        formatter: AmountFormatter,
        target: Context2,
        imageShareMode: Any?,
        callback: Function2<Any?, Any?, Any?>
    ) {
        report.reportHeader.currency = currency.currencyCode
        if (filter != null) {
            report.reportHeader.fromDate = ViewFinder.formatDate(currency.dateFormatPattern, filter.issueDateStart)
            report.reportHeader.toDate = ViewFinder.formatDate(currency.dateFormatPattern, filter.issueDateEnd)
        }
        fillRows(report, currency, formatter)
        printScope.launch {
            if (target == Context2.PRINT) {
                // The report is laid out on the paper picked in the print service, as the PrintOrShareTask 0 does.
                val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
                val attributes = PrintAttributes.Builder().setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4).build()
                printManager.print(fileName(report), ReportPrintAdapter(PrintScope(coroutineContext), null, activity, this@ReportState, report), attributes)
                // Only the loading dialog is closed; the print service takes it from here.
                callback.invoke(null, null)
                return@launch
            }
            val pageWidth = activity.resources.getDimensionPixelOffset(R.dimen.page_width_210_dp)
            val pageHeight = activity.resources.getDimensionPixelOffset(R.dimen.page_height_297dp)
            val width = (PageUtils.getScreenSize(activity).first as Number).toInt()
            val pages = buildPages(activity, report, width, width * pageHeight / pageWidth, pageWidth, pageHeight)
            for (page in pages) page.layoutParams = ViewGroup.LayoutParams(page.measuredWidth, page.measuredHeight)
            val name = fileName(report)
            if (target == Context2.SHARE_AS_IMAGE) {
                @Suppress("UNCHECKED_CAST")
                val files = suspendCoroutineUninterceptedOrReturn<Any?> {
                    ExportUtils.exportImages(activity, name, pages, imageShareMode == ImageShareMode.COMBINED, it)
                } as List<File>? ?: return@launch
                val uris = files.map { FileProvider.getUriForFile(activity, activity.packageName + ".provider", it) }
                ShareUrisCoroutine({ chooser, _ -> callback.invoke(chooser, null) }, uris, null, 1).invoke(this)
                return@launch
            }
            val file = suspendCoroutineUninterceptedOrReturn<Any?> { ExportUtils.exportPdf(activity, name, target, pages, it) } as File?
                ?: return@launch
            when (target) {
                Context2.DOWNLOAD -> callback.invoke(Intent(), file.absolutePath)
                else -> {
                    val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
                    val intent = Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri)
                    intent.clipData = ClipData.newRawUri("", uri)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    callback.invoke(Intent.createChooser(intent, activity.getString(R.string.text_share)), null)
                }
            }
        }
    }

    /**
     * The body rows and the totals row from [items]: per day (date, invoices, sales, paid) for the
     * sales trend, else per client or item (name, count, share, sales; a client's count is whole).
     */
    private fun fillRows(report: ReportPrint, currency: CurrencyInfo, formatter: AmountFormatter) {
        val totals = report.reportColumnsTotals
        val rows = if (report.reportFor == ReportPrint.ReportFor.SALES_TRENDING) {
            val days = items.filterIsInstance<SalesByDay>()
            totals.reportColumnSecond = days.sumOf { it.invoiceCount }.toString()
            totals.reportColumnThird = formatter.formatCurrency(days.fold(BigDecimal.ZERO) { sum, it -> sum + it.totalSalesAmount }, currency)
            totals.reportColumnFourth = formatter.formatCurrency(days.fold(BigDecimal.ZERO) { sum, it -> sum + it.totalPaidAmount }, currency)
            days.map {
                ReportColumns(it.dayFormatted, it.invoiceCount.toString(),
                    formatter.formatCurrency(it.totalSalesAmount, currency), formatter.formatCurrency(it.totalPaidAmount, currency))
            }
        } else {
            val sales = items.filterIsInstance<SalesByitemOrClient>()
            // The counts are added and written as the screen's quantity is (3, not 3.0).
            totals.reportColumnSecond = SalesRows.quantity(sales).stripTrailingZeros().toPlainString()
            // The shares as decimals too (78.57, 14.29 and 7.14 total 100%, not the double sum 99.99999999999999 cut to 99.99%).
            totals.reportColumnThird = AmountFormatter.formatPercent(sales.fold(BigDecimal.ZERO) { sum, it -> sum + BigDecimal(it.percent.toString()) })
            totals.reportColumnFourth = formatter.formatCurrency(sales.fold(BigDecimal.ZERO) { sum, it -> sum + it.totalSalesAmount }, currency)
            sales.map {
                ReportColumns(it.name,
                    if (report.reportFor == ReportPrint.ReportFor.SALES_BY_CLIENTS) it.count.toInt().toString()
                    else BigDecimal(it.count.toString()).stripTrailingZeros().toPlainString(),
                    AmountFormatter.formatPercent(it.percent), formatter.formatCurrency(it.totalSalesAmount, currency))
            }
        }
        report.reportItems.clear()
        report.reportItems.addAll(rows)
    }

    /** One body row: the four columns side by side, weighted like the title and total rows. */
    private fun rowView(context: Context, row: ReportColumns, reportFor: ReportPrint.ReportFor, scale: Float): View {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.HORIZONTAL
        val texts = listOf(row.reportColumnFirst, row.reportColumnSecond, row.reportColumnThird, row.reportColumnFourth).mapIndexed { i, text ->
            TextView(context).also {
                it.text = text
                it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 9f * context.resources.displayMetrics.scaledDensity * scale)
                it.gravity = if (i == 0) Gravity.START else Gravity.END
                layout.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        ReportPageInflater.applyColumnWeights(texts[0], texts[1], texts[2], texts[3], reportFor)
        return layout
    }

    companion object {
        /** The report's file name: its title and the time, e.g. "Sales by items_20240131_154500". */
        @JvmStatic
        fun fileName(report: ReportPrint): String = report.reportHeader.reportTitle + "_" + ViewFinder.timestamp()
    }
}
