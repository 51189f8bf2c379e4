/*
 * Fills a report's header, rows and totals from the report state, then outputs the report as a
 * PDF, shared images or a shared document. The header's currency and date range are set first.
 * Rows are then built either per day (the first report kind) or per item or client, and they
 * replace the report's previous items. PDF output is handed over on the main thread. The other
 * outputs lay pages out at the display width, save them as files and share them on the main
 * thread.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.commons.ImageShareMode
import com.galvenix.invoiceapp.data.models.others.ReportFilter
import com.galvenix.invoiceapp.data.models.report.printdata.ReportColumns
import com.galvenix.invoiceapp.data.models.report.printdata.ReportPrint
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReportPrintRoutine(
    private val reportState: ReportState,
    private val reportPrint: ReportPrint,
    private val currencyInfo: CurrencyInfo,
    private val formatter: CurrencyFormatter,
    private val reportFilter: ReportFilter?,
    private val reportType: ReportMenuType,
    private val context: ReportHost,
    private val imageHelper: ImageOrPdfCreator,
    private val shareMode: ImageShareMode,
    private val onError: (Any?, Any?) -> Unit
) {

    suspend fun run() {

        // ---------- HEADER ----------
        reportPrint.reportHeader.currency = currencyInfo.currencyCode

        // Without a filter, the from and to dates keep whatever values the header already held.
        reportFilter?.let {
            reportPrint.reportHeader.fromDate =
                DateFormatUtil.formatDate(currencyInfo.dateFormatPattern, it.issueDateStart)

            reportPrint.reportHeader.toDate =
                DateFormatUtil.formatDate(currencyInfo.dateFormatPattern, it.issueDateEnd)
        }

        // ---------- BUILD ROWS ----------
        val columns = when (reportPrint.reportFor.ordinal) {

            // first report type: one row per day
            0 -> {

                var invoices = 0
                var sales = BigDecimal.ZERO
                var paid = BigDecimal.ZERO

                // Totals are summed over the same day rows that are mapped below, so the totals
                // row matches the listed rows; an empty list gives 0 invoices and zero amounts.
                reportState.salesByDay.forEach {
                    invoices += it.invoiceCount
                    sales += it.totalSalesAmount
                    paid += it.totalPaidAmount
                }

                // Only totals columns two to four are set here; the first totals column is left as
                // it was.
                reportPrint.reportColumnsTotals.reportColumnSecond = invoices.toString()
                reportPrint.reportColumnsTotals.reportColumnThird =
                    formatter.formatCurrency(sales, currencyInfo)
                reportPrint.reportColumnsTotals.reportColumnFourth =
                    formatter.formatCurrency(paid, currencyInfo)

                reportState.salesByDay.map {
                    ReportColumns(
                        it.dayFormatted,
                        it.invoiceCount.toString(),
                        formatter.formatCurrency(it.totalSalesAmount, currencyInfo),
                        formatter.formatCurrency(it.totalPaidAmount, currencyInfo)
                    )
                }
            }

            else -> {

                var count = 0f
                var sales = BigDecimal.ZERO
                var percent = 0.0

                // Counts are summed as Float, so the count total keeps a fraction when shown, for
                // example 3f prints as 3.0.
                reportState.salesByItemOrClient.forEach {
                    count += it.count
                    sales += it.totalSalesAmount
                    percent += it.percent
                }

                reportPrint.reportColumnsTotals.reportColumnSecond = count.toString()
                // The percent total is the plain sum of the row percents, formatted the same way
                // as each row's percent.
                reportPrint.reportColumnsTotals.reportColumnThird = formatter.formatPercent(percent)
                reportPrint.reportColumnsTotals.reportColumnFourth =
                    formatter.formatCurrency(sales, currencyInfo)

                reportState.salesByItemOrClient.map {

                    // For client reports each row's count is shown as a whole number (2.0f shows
                    // as 2), while other reports show the Float as it is, for example 2.5.
                    ReportColumns(
                        it.name,
                        if (reportPrint.reportFor == ReportPrint.ReportFor.SALES_BY_CLIENTS)
                            it.count.toInt().toString()
                        else it.count.toString(),
                        formatter.formatPercent(it.percent),
                        formatter.formatCurrency(it.totalSalesAmount, currencyInfo)
                    )
                }
            }
        }

        // Clearing first means a rerun on the same ReportPrint replaces its rows instead of
        // appending to them.
        reportPrint.reportItems.clear()
        reportPrint.reportItems.addAll(columns)

        // ---------- OUTPUT ----------
        when (reportType) {

            ReportMenuType.DOWNLOAD_AS_PDF -> {
                withContext(Dispatchers.Main) {
                    ReportPrintCoroutines.launchPdf(
                        imageHelper,
                        context,
                        reportPrint,
                        reportState,
                        onError
                    )
                }
            }

            else -> {

                val size = ScreenMetrics.pageSize(context)
                val pageWidth = ScreenMetrics.displaySize(context).first

                // Scales the page's height-to-width ratio to the display width. With width 1080
                // and page size 595 by 842, this is 1080*842/595, which integer division makes
                // 1528.
                val rowHeight =
                    (pageWidth.toInt() * size.second.toInt()) / size.first.toInt()

                val pages =
                    reportState.buildPages(
                        context,
                        reportPrint,
                        pageWidth.toInt(),
                        rowHeight,
                        size.first.toInt(),
                        size.second.toInt()
                    )

                // The COMBINED share mode is passed to the image saver as true; every other mode
                // passes false.
                if (reportType == ReportMenuType.SHARE_AS_IMAGE) {

                    val files = ImageOrPdfCreator.saveAsImages(
                        context,
                        reportState.reportFileName(reportPrint),
                        pages,
                        shareMode == ImageShareMode.COMBINED
                    )

                    // A null result from saving skips sharing, and onError is not called on this
                    // path.
                    if (files != null) {
                        val uris = files.map { FileShareUtils.uriForFile(context, it) }
                        withContext(Dispatchers.Main) {
                            ReportPrintCoroutines.shareImages(onError, uris)
                        }
                    }

                } else {

                    // Any other menu type saves the pages as one document, with the menu type
                    // passed along to both saving and sharing.
                    val file = ImageOrPdfCreator.saveAsDocument(
                        context,
                        reportState.reportFileName(reportPrint),
                        reportType,
                        pages
                    )

                    if (file != null) {
                        withContext(Dispatchers.Main) {
                            ReportPrintCoroutines.shareFile(reportType, context, file, onError)
                        }
                    }

                }
            }
        }
    }
}
