/*
 * Builds report data for the invoice app's screens from DashboardRepository queries and posts it
 * as LiveEvents. loadReport picks a path by report type: item and client sales sum parsed item
 * JSON per item id, invoice items are listed, and anything else becomes per-day invoice totals.
 * The client report runs an amount total, an invoice count and a per-item sum in sequence and
 * posts them together. Each load method posts to a fresh LiveEvent it returns. openReportActivity
 * alone posts to the shared resultLiveData.
 */
package unnamed

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.clientitem.Item
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.others.DashboardFilter
import com.galvenix.invoiceapp.data.models.others.ReportFilter
import com.galvenix.invoiceapp.data.models.report.SalesByDay
import com.galvenix.invoiceapp.data.models.report.SalesByitemOrClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.ViewFinder.formatDate

class ReportViewModel(application: Application) : AndroidViewModel(application) {
    val repository = DashboardRepository(application)

    /**
     * Only openReportActivity posts here; the load methods post to their own returned events.
     */
    @JvmField
    val resultLiveData: LiveEvent<Any> = LiveEvent()

    /** [resultLiveData] under the name the client report observes it by. */
    @JvmField
    val reportData: LiveEvent<Any> = resultLiveData

    /**
     * Returns a new event at once and fills it later from viewModelScope. Nothing is posted when
     * the filter has no report type or the chosen branch yields null.
     */
    fun loadReport(filter: ReportFilter): LiveEvent<Any> {
        // This local hides the field, so callers must observe the returned event.
        val resultLiveData = LiveEvent<Any>()

        viewModelScope.launch {
            filter.reportType?.let { reportType ->
                val reportData: List<*>? = when (reportType) {
                    // Both sales types take the same path: each row is an items JSON array, summed
                    // per item id.
                    ReportType.SALES_BY_ITEM, ReportType.SALES_BY_CLIENT -> repository.getAllItemsInvoiceForReport(
                        filter.issuedBy,
                        filter.issueDateStart,
                        filter.issueDateEnd,
                        filter.currencyCode
                    ).groupItemsBySales()

                    ReportType.INVOICE_ITEMS -> {
                        // Needs a specific id; without one, or with a null result from the
                        // repository, nothing is posted.
                        filter.specificId?.let { repository.getInvoiceItems(it)?.toList() }
                    }

                    else -> {
                        // Every other type is a per-day invoice report, which needs a currency
                        // code; with none, nothing is posted.
                        filter.currencyCode?.let { currencyCode ->
                            repository.getInvoicesForReport(
                                filter.issuedBy,
                                filter.issueDateStart,
                                filter.issueDateEnd,
                                currencyCode
                            ).groupByDay(
                                filter.currencyInfo
                            )
                        }
                    }
                }
                reportData?.let {
                    resultLiveData.postEvent(it)
                }
            }
        }

        return resultLiveData
    }

    /**
     * Groups invoices by issue date and folds each day into (count, total, received). It then
     * builds one SalesByDay per day with two date formats and sorts the days newest first.
     */
    fun List<Invoice>.groupByDay(currencyInfo: CurrencyInfo): List<SalesByDay> =
        this.groupBy {
            it.invoiceDetail.issueDate
        }.mapValues { (_, invoicesOnDay) ->
            invoicesOnDay.fold(Triple(0, BigDecimal.ZERO, BigDecimal.ZERO)) { acc, invoice ->
                val (count, totalAmount, receivedAmount) = acc
                // Received money is the full total when paid and the partial amount when partly
                // paid. Otherwise it is any positive advance. For example, a paid 100 and a partly
                // paid 200 with 50 received on one day give count 2, total 300, received 150.
                val newReceivedAmount = when (invoice.invoiceStatus) {
                    Invoice.InvoiceStatus.PAID -> receivedAmount.add(invoice.totalAmount)
                    Invoice.InvoiceStatus.PARTIALLY_PAID -> receivedAmount.add(invoice.partiallyPaidAmount)
                    else -> if ((invoice.totalAdvanceAmount
                            ?: BigDecimal.ZERO) > BigDecimal.ZERO
                    ) receivedAmount.add(invoice.totalAdvanceAmount ?: BigDecimal.ZERO) else receivedAmount
                }
                Triple(
                    count + 1,
                    totalAmount.add(invoice.totalAmount),
                    newReceivedAmount
                )
            }
        }.map { (day, results) ->
            SalesByDay(
                day = day,
                dayFormatted = formatDate(currencyInfo.dateFormatPattern, day),
                dayFormattedChart = formatDate("dd/MM", day),
                invoiceCount = results.first,
                totalSalesAmount = results.second,
                totalPaidAmount = results.third
            )
        }.sortedByDescending { it.day }

    /**
     * Sums amount and quantity per item id across all rows. The name comes from an item's first
     * occurrence, and countFormatted and percent start empty and zero.
     */
    private fun List<String>.groupItemsBySales(): MutableList<SalesByitemOrClient> {
        val itemSalesMap = mutableMapOf<Long, SalesByitemOrClient>()

        this.forEach { itemsJson ->
            val gson = GsonParser()
            // Entries with item id 0 are dropped before summing.
            val items = gson.fromJson(itemsJson, Array<Item>::class.java).toList().filter {
                it.itemId != 0L
            }

            // For example, item 5 with quantity 2 and amount 10, then item 5 again with quantity 1
            // and amount 4, give one entry with count 3 and total 14.
            items.forEach { item ->
                if (itemSalesMap.containsKey(item.itemId)) {
                    itemSalesMap[item.itemId]?.apply {
                        this.totalSalesAmount += item.itemAmount
                        this.count += item.itemQuantity.toFloat()
                    }
                } else {
                    itemSalesMap[item.itemId] = SalesByitemOrClient(
                        name = item.itemName,
                        count = item.itemQuantity.toFloat(),
                        totalSalesAmount = item.itemAmount,
                        countFormatted = "", percent = 0.0
                    )
                }
            }
        }
        // mutableMapOf keeps insertion order, so entries follow each item id's first appearance.
        return itemSalesMap.values.toMutableList()
    }

    /**
     * Posts Triple(currency info, whether this is a client sales report, Triple(total spent,
     * invoice count, per-item map)). The three queries run one after another in one coroutine. The
     * test flag switches only the item source to demo data; the total and the count still come
     * from the repository.
     */
    fun loadReportForClient(
        clientId: Long,
        filter: ReportFilter,
        test: Boolean
    ): LiveEvent<Any> {
        val resultLiveData = LiveEvent<Any>()
        viewModelScope.launch {
            val totalAmountSpent = computeTotalAmount(clientId, filter)
            val totalInvoice = countInvoices(clientId, filter)
            val sales = salesByItem(clientId, filter, test)
            resultLiveData.postEvent(
                Triple(
                    filter.currencyInfo,
                    filter.reportType == ReportType.SALES_BY_CLIENT,
                    Triple(totalAmountSpent, totalInvoice, sales)
                )
            )
        }
        return resultLiveData
    }

    /**
     * Does the same per-item summing as groupItemsBySales but returns the map keyed by item id.
     * With test true, the rows come from the demo holder and are read on the IO dispatcher. The
     * issue date filter and client id apply only to the repository path.
     */
    suspend fun salesByItem(
        clientId: Long,
        filter: ReportFilter,
        test: Boolean
    ) = mutableMapOf<Long, SalesByitemOrClient>().also {
        val gson = GsonParser()
        val jsonList =
            if (test) {
                val demoHolder = DemoInvoiceListHolder.getInstance()
                withContext(Dispatchers.IO) { demoHolder.getItemsJsonList(gson) }
            } else repository.getAllItemsInvoiceForClient(
                clientId,
                filter.issueDateStart,
                filter.issueDateEnd,
                filter.currencyCode
            )

        // Here it is the map being filled inside also.
        jsonList.forEach { itemsJson ->
            val items = gson.fromJson(itemsJson, Array<Item>::class.java).toList().filter {
                it.itemId != 0L
            }
            items.forEach { item ->
                if (it.containsKey(item.itemId)) {
                    it[item.itemId]?.apply {
                        this.totalSalesAmount += item.itemAmount
                        this.count += item.itemQuantity.toFloat()
                    }
                } else {
                    it[item.itemId] = SalesByitemOrClient(
                        name = item.itemName,
                        count = item.itemQuantity.toFloat(),
                        totalSalesAmount = item.itemAmount,
                        countFormatted = "", percent = 0.0
                    )
                }
            }

        }
    }

    /**
     * Adds the client's paid, partially paid and unpaid amounts for the filter's dates and
     * currency.
     */
    suspend fun computeTotalAmount(
        clientId: Long,
        filter: ReportFilter
    ): BigDecimal {
        val currencyCode = filter.currencyCode
        // Each part, read as its shortest decimal, is truncated to two decimals before adding. For
        // example, 10.129 and 5.555 give 10.12 + 5.55 = 15.67.
        return BigDecimal.valueOf(
            repository.getPaidAmountByClient(
                clientId,
                filter.issueDateStart,
                filter.issueDateEnd,
                currencyCode
            )
        ).setScale(2, RoundingMode.DOWN)
            .add(
                BigDecimal.valueOf(
                    repository.getPartiallyPaidAmountByClient(
                        clientId,
                        filter.issueDateStart,
                        filter.issueDateEnd,
                        currencyCode
                    )
                ).setScale(2, RoundingMode.DOWN)
            )
            .add(
                BigDecimal.valueOf(
                    repository.getUnpaidAmountForClient(
                        clientId,
                        filter.issueDateStart,
                        filter.issueDateEnd,
                        currencyCode
                    )
                ).setScale(2, RoundingMode.DOWN)
            )
    }

    /**
     * Adds the client's paid, partially paid and unpaid invoice counts. The DashboardFilter
     * carries only the filter's dates and currency, with a default CurrencyInfo.
     */
    private suspend fun countInvoices(
        clientId: Long,
        filter: ReportFilter
    ): Int {
        val dashboardFilter = DashboardFilter(
            startDate = filter.issueDateStart,
            endDate = filter.issueDateEnd,
            currencyCode = filter.currencyCode,
            currencyInfo = CurrencyInfo()
        )
        val totalPaidInvoiceCount = repository.getStatusCount(
            clientId, Invoice.InvoiceStatus.PAID, dashboardFilter
        )
        val totalPartiallyPaidInvoiceCount = repository.getStatusCount(
            clientId, Invoice.InvoiceStatus.PARTIALLY_PAID, dashboardFilter
        )
        val totalUnpaidInvoiceCount = repository.getUnpaidInvoices(clientId, dashboardFilter)
        // Each result is cast to Number before adding, so the repository must return a numeric
        // value for all three.
        return (totalPaidInvoiceCount as Number).toInt() + (totalUnpaidInvoiceCount as Number).toInt() + (totalPartiallyPaidInvoiceCount as Number).toInt()
    }

    /**
     * Wraps the activity class, the filter and the demo flag in an Intent and posts it on the
     * shared resultLiveData. The view model does not start the activity itself.
     */
    fun openReportActivity(
        reportActivityClass: Class<*>,
        filter: ReportFilter?,
        isInDemoMode: Boolean
    ) {
        val intent = Intent(getApplication(), reportActivityClass)
        // The receiving activity must read these same extra keys; a null filter is still put.
        intent.putExtra("report_filter", filter)
        intent.putExtra("is_demo_mode", isInDemoMode)
        resultLiveData.postEvent(intent)
    }

    /** The demo data load of the client report: the same as [loadReport]. */
    fun loadDemoData(filter: ReportFilter): LiveEvent<Any> = loadReport(filter)

    /**
     * Posts the business's sales total in the filter's range and currency (truncated to two
     * places) with the number of invoices it covers; in demo mode, those of the demo invoices.
     */
    fun loadSalesReport(businessId: Long, filter: ReportFilter, isDemoMode: Boolean): LiveEvent<Any> {
        val resultLiveData = LiveEvent<Any>()
        viewModelScope.launch {
            // Demo mode ignores businessId and the filter's dates and currency.
            val invoices = if (isDemoMode) DemoInvoiceListHolder.getInstance().invoices
            else repository.getInvoicesForReport(businessId, filter.issueDateStart, filter.issueDateEnd, filter.currencyCode)
            var total = BigDecimal.ZERO
            for (invoice in invoices) total = total.add(invoice.totalAmount)
            // For example, invoices of 10.129 and 5.555 sum to 15.684, posted as 15.68. The count
            // is the number of invoices loaded.
            resultLiveData.postEvent(DataPair(total.setScale(2, RoundingMode.DOWN), invoices.size))
        }
        return resultLiveData
    }
}
