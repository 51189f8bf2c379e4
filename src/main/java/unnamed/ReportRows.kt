package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import com.galvenix.invoiceapp.data.models.clientitem.Item
import com.galvenix.invoiceapp.data.models.document.Invoice
import com.galvenix.invoiceapp.data.models.report.SalesByitemOrClient
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal
import java.math.RoundingMode

/** The demo invoices as the sales reports read them in demo mode. */
typealias ReportDataProvider = DemoInvoiceListHolder
typealias DataProviderCall = DataProviderQuery

/** The rows of the sales reports, built from a list of invoices. */
object SalesRows {
    /**
     * One row per client: its invoice count and the sum of their totals, truncated to two places as
     * the report's total is (so a share is never above 100%), largest first.
     */
    @JvmStatic
    fun byClient(invoices: List<Invoice>): List<SalesByitemOrClient> {
        val rows = LinkedHashMap<Long, SalesByitemOrClient>()
        for (invoice in invoices) {
            val row = rows.getOrPut(invoice.clientInfo.clientId) {
                SalesByitemOrClient(name = invoice.clientInfo.clientName, countFormatted = "", percent = 0.0)
            }
            row.count += 1f
            row.totalSalesAmount = row.totalSalesAmount.add(invoice.totalAmount)
        }
        rows.values.forEach { it.totalSalesAmount = it.totalSalesAmount.setScale(2, RoundingMode.DOWN) }
        return rows.values.sortedWith(SortComparator(24))
    }

    /** One row per item (by id; id 0 is skipped): the quantity sold and the amount, largest first. */
    @JvmStatic
    fun byItem(itemLists: List<List<Item>>): List<SalesByitemOrClient> {
        val rows = LinkedHashMap<Long, SalesByitemOrClient>()
        for (items in itemLists) {
            for (item in items) {
                if (item.itemId == 0L) continue
                val row = rows.getOrPut(item.itemId) {
                    SalesByitemOrClient(name = item.itemName, countFormatted = "", percent = 0.0)
                }
                row.count += item.itemQuantity.toFloat()
                row.totalSalesAmount = row.totalSalesAmount.add(item.itemAmount)
            }
        }
        return rows.values.sortedWith(SortComparator(24))
    }

    /** The rows' quantities added as the decimals they read (2.1 and 1.1 give 3.2, not the float sum 3.1999998). */
    @JvmStatic
    fun quantity(rows: List<SalesByitemOrClient>): BigDecimal =
        rows.fold(BigDecimal.ZERO) { sum, row -> sum + BigDecimal(row.count.toString()) }
}

/**
 * A business's invoices in a currency and issue-date range as sales report rows: kind 2 by item,
 * kind 3 by client.
 */
class SalesRangeQuery(
    private val businessId: Long,
    private val startDate: Long,
    private val endDate: Long,
    private val currencyCode: String,
    private val kind: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: Any?): Any? {
        val invoices = InvoiceLoader(businessId, startDate, endDate, currencyCode, InvoiceDaoImpl(null)).invoke(connection) as List<Invoice>
        return if (kind == 2) SalesRows.byItem(invoices.map { it.items }) else SalesRows.byClient(invoices)
    }
}

/**
 * The demo data of the sales reports, from [ReportDataProvider]: kind 0 the rows by client,
 * kind 1 the sales total, kind 6 the rows by item.
 */
class DataProviderQuery(
    private val provider: DemoInvoiceListHolder,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> SalesRows.byClient(provider.invoices)
        1 -> provider.invoices.fold(BigDecimal.ZERO) { total, invoice -> total.add(invoice.totalAmount) }
        else -> SalesRows.byItem(provider.invoices.map { it.items })
    }
}

/** The chart colours of the sales reports, one per row in turn (kind 3). */
class ContextInitializer(private val context: Context, private val kind: Int) : () -> List<Int> {
    override fun invoke(): List<Int> = listOf(
        R.color.colorPrimary, R.color.colorSecondary, R.color.colorTertiary, R.color.color_paid,
        R.color.color_unpaid, R.color.color_partially_paid, R.color.color_overdue
    ).map { ContextCompat.getColor(context, it) }
}

/**
 * Fills the report rows for display: each row's share of [total] in percent (0 when the total is
 * not positive), its chart colour and its count as text. Gives the rows.
 */
class ReportListBuilder(
    private val context: Context,
    private val rows: List<*>,
    private val total: BigDecimal,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") flag: Boolean
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val colors = ContextInitializer(context, kind).invoke()
        rows.forEachIndexed { i, row ->
            val sale = row as SalesByitemOrClient
            sale.percent = if (total > BigDecimal.ZERO)
                sale.totalSalesAmount.divide(total, 4, RoundingMode.HALF_EVEN).multiply(BigDecimal(100)).toDouble()
            else 0.0
            sale.color = colors[i % colors.size]
            sale.countFormatted = BigDecimal(sale.count.toString()).stripTrailingZeros().toPlainString()
        }
        return rows
    }
}

/**
 * The sales-by-time total in demo mode: what the demo invoices brought in (paid totals, partly
 * paid amounts and advances on unpaid ones), each truncated to two places.
 */
class CachedReportLoader(
    private val provider: DemoInvoiceListHolder,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        var total = BigDecimal.ZERO
        for (invoice in provider.invoices) {
            total = total.add(invoice.getPaidAmount().setScale(2, RoundingMode.DOWN))
        }
        return total
    }
}

/** Kind 1: the invoices of a sales-by-time report grouped by day ([ReportViewModel.groupByDay]). */
class ReportLoader(
    private val viewModel: ReportViewModel,
    private val invoices: List<Any?>,
    private val currencyInfo: com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo,
    @Suppress("UNUSED_PARAMETER") filter: com.galvenix.invoiceapp.data.models.others.ReportFilter,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        with(viewModel) { invoices.filterIsInstance<Invoice>().groupByDay(currencyInfo) }
}

/** Saves a signature through its DAO in the runner's transaction; gives the new row id. */
class SignatureInsert(
    private val dao: SignatureDao,
    private val signature: com.galvenix.invoiceapp.data.models.document.Signature,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : (Any?) -> Any? {
    override fun invoke(connection: Any?): Any? = dao.insert(signature)
}
