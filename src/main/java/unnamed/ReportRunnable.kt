package unnamed

import androidx.lifecycle.viewModelScope
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.others.ReportFilter
import com.galvenix.invoiceapp.data.models.report.SalesByitemOrClient
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import com.galvenix.invoiceapp.ui.report.SalesReportActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal

/**
 * Loads the sales report screen for one filter: the sales total and invoice count (through
 * ReportViewModel.loadSalesReport, shown by SalesReportActionHandler case 3), the paid total and
 * count (case 4), the daily trend on the line chart, and the top clients and items on the pie
 * charts and lists; while the charts are locked (shouldHideCharts false) those stay empty. kind is
 * the call site's tag (2: applyFilter).
 */
class ReportRunnable(
    @JvmField val activity: SalesReportActivity,
    @JvmField val filter: ReportFilter,
    @JvmField val kind: Int
) : Runnable, Function0<Unit>, SalesReportAction {

    override fun invoke() = run()

    override fun a() = run()

    override fun run() {
        val vm: ReportViewModel = activity.getClientSalesViewModel()
        val businessId = activity.business.businessId
        val demo = activity.isDemoMode
        // Each pick starts its own loads, which can come in out of order: only the loads of the
        // filter the screen shows now fill it, so a period picked before cannot overwrite it.
        vm.loadSalesReport(businessId, filter, demo).observe(activity, ActionConsumer(17) { result: Any? ->
            if (activity.reportFilter === filter) SalesReportActionHandler(activity, 3).invoke(result) else Unit
        })
        vm.viewModelScope.launch {
            val invoices: List<Invoice> = if (demo) ArrayList(DemoInvoiceListHolder.getInstance().invoices)
            else withContext(Dispatchers.IO) {
                vm.repository.getInvoicesForReport(businessId, filter.issueDateStart, filter.issueDateEnd, filter.currencyCode)
            }
            if (activity.reportFilter !== filter) return@launch
            // The report is in: the loading dialog a picked period or range shows goes, as the
            // clients report's rows end its own (the SalesByClientsCallback 1).
            activity.snackbarHelper?.dismissDialog()
            // What the invoices brought in, as the sales trend and the dashboard's paid card count
            // it (the Invoice.getPaidAmount: totals paid in full, part payments,
            // advances on unpaid ones), and how many invoices brought something in.
            val paid = invoices.filter { it.getPaidAmount() > BigDecimal.ZERO }
            SalesReportActionHandler(activity, 4).invoke(
                DataPair(paid.fold(BigDecimal.ZERO) { sum, it -> sum.add(it.getPaidAmount()) }, paid.size)
            )
            val days = with(vm) { invoices.groupByDay(activity.business.currencyInfo) }
            activity.lineChartHelper?.setData(days)
            if (!activity.shouldHideCharts()) {
                // Locked: updateChartVisibility keeps the pies and lists empty.
                activity.updateChartVisibility()
                return@launch
            }
            val total = invoices.fold(BigDecimal.ZERO) { sum, it -> sum.add(it.totalAmount) }
            val clients = LinkedHashMap<Long, SalesByitemOrClient>()
            for (invoice in invoices) {
                val name = invoice.clientInfo.clientName
                val row = clients.getOrPut(invoice.clientInfo.clientId) { SalesByitemOrClient(name = name, countFormatted = "", percent = 0.0) }
                row.count += 1f
                row.totalSalesAmount = row.totalSalesAmount.add(invoice.totalAmount)
            }
            // The items as the sales-by-items report groups them: by saved item (the first name
            // seen), lines of no saved item (itemId 0) left out.
            val items = LinkedHashMap<Long, SalesByitemOrClient>()
            var itemsTotal = BigDecimal.ZERO
            for (invoice in invoices) for (item in invoice.items) {
                if (item.itemId == 0L) continue
                val row = items.getOrPut(item.itemId) { SalesByitemOrClient(name = item.itemName, countFormatted = "", percent = 0.0) }
                row.count += item.itemQuantity.toFloat()
                row.totalSalesAmount = row.totalSalesAmount.add(item.itemAmount)
                itemsTotal = itemsTotal.add(item.itemAmount)
            }
            val clientRows = clients.values.sortedByDescending { it.totalSalesAmount }
            val itemRows = items.values.sortedByDescending { it.totalSalesAmount }
            clientRows.forEach { it.countFormatted = it.count.toInt().toString() }
            itemRows.forEach { it.countFormatted = it.count.toBigDecimal().stripTrailingZeros().toPlainString() + " " + activity.getString(R.string.text_qty) }
            activity.topClientsPieHelper?.setData(DataPair(total, clientRows))
            activity.topItemsPieHelper?.setData(DataPair(itemsTotal, itemRows))
            activity.clientSalesAdapter?.setClients(clientRows)
            activity.itemSalesAdapter?.setClients(itemRows)
        }
    }
}
