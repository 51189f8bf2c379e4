package unnamed

import android.app.Application
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.others.ReportFilter
import com.galvenix.invoiceapp.data.models.report.SalesByitemOrClient
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The sales-by-items report (ReportExportCoroutine, for the sales by items screen, whose observer
 * SalesByItemsCallback takes it): Pair(total of the items sold, one row an item), over the
 * business's invoices in the filter's range and currency (the demo invoices in demo mode). Items
 * are merged by id (id 0, an item typed in without saving, is left out), adding quantity and
 * amount; rows come by amount, largest first, each with its share of the total and its colour in turn
 * (ContextInitializer 3, as the SalesReportCoroutine colours its rows).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
suspend fun ReportViewModel.createReport(
    application: Application,
    businessId: Long,
    filter: ReportFilter,
    isDemo: Boolean,
    includeDetails: Boolean
): Pair<BigDecimal, List<SalesByitemOrClient>> {
    val invoices: List<Invoice> = if (isDemo) {
        DemoInvoiceListHolder.getInstance().invoices
    } else {
        val db = AppDatabase.getDatabase(application)
        AppDatabase.perform(
            db, true, false,
            DocumentQuery(businessId, filter.issueDateStart, filter.issueDateEnd, filter.currencyCode, db.invoiceDao(), 2)
        ) as List<Invoice>
    }
    val byId = LinkedHashMap<Long, SalesByitemOrClient>()
    for (item in invoices.flatMap { it.items }.filter { it.itemId != 0L }) {
        val row = byId.getOrPut(item.itemId) { SalesByitemOrClient(item.itemName, 0f, BigDecimal.ZERO, 0, "", 0.0) }
        row.count += item.itemQuantity.toFloat()
        row.totalSalesAmount = row.totalSalesAmount.add(item.itemAmount)
    }
    val total = byId.values.fold(BigDecimal.ZERO) { sum, row -> sum.add(row.totalSalesAmount) }
    val rows = byId.values.sortedByDescending { it.totalSalesAmount }
    val colors = ContextInitializer(application, 3).invoke()
    for ((i, row) in rows.withIndex()) {
        row.color = colors[i % colors.size]
        row.countFormatted = BigDecimal(row.count.toString()).stripTrailingZeros().toPlainString() + " " + application.getString(R.string.text_qty)
        row.percent = if (total.signum() == 0) 0.0 else row.totalSalesAmount.multiply(BigDecimal(100)).divide(total, 2, RoundingMode.HALF_UP).toDouble()
    }
    return Pair(total.setScale(2, RoundingMode.DOWN), rows)
}
