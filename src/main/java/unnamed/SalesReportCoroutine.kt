/*
 * Builds sales report data for a company through two entry points that share the constructor
 * fields. invokeSummary, run when the object is launched, picks a data source from the endDate and
 * index flags and gets a total. It turns both into a summary list and posts the pair to resource,
 * cast to a LiveEvent. The operator invoke instead casts resource to a Context, groups sales
 * through the view model's salesByItem and sums them. It returns the total with the sorted items,
 * each given a percentage, a color and a formatted count. Because each entry point casts resource
 * to its own type, an object suits only one of them.
 */
package unnamed

import android.app.Application
import android.content.Context

import unnamed.AppDatabase.performSuspending
import com.galvenix.invoiceapp.data.models.others.ReportFilter
import com.galvenix.invoiceapp.data.models.report.SalesByitemOrClient
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.math.BigDecimal
import java.math.RoundingMode

class SalesReportCoroutine(private val resource: Any?, private val viewModel: ReportViewModel, private val companyId: Long, private val startDate: ReportFilter, private val endDate: Boolean, private val index: Boolean) : suspend (CoroutineScope) -> Unit {
    /** The launch form of [invokeSummary]: the result goes to [resource], a LiveEvent. */
    constructor(companyId: Long, @Suppress("UNUSED_PARAMETER") continuation: Any?, resource: LiveEvent<Any?>, viewModel: ReportViewModel, filter: ReportFilter, endDate: Boolean, index: Boolean) :
        this(resource, viewModel, companyId, filter, endDate, index)

    override suspend fun invoke(scope: CoroutineScope) = invokeSummary()

    suspend fun invokeSummary() {
        val repository = viewModel.repository
        val list: List<*>
        // With index set, the list comes from ReportDataProvider instead of the database. endDate
        // then chooses between DataProviderCall with 6 and DataProviderQuery with 0 for the
        // provider, or between SalesRangeQuery codes 2 and 3 for the database.
        if (endDate) {
            if (index) {
                val provider = ReportDataProvider.getInstance()
                list = withContext(Dispatchers.Default, DataProviderCall(provider, null, 6)) as List<*>
            } else {
                list = performSuspending(
                    repository.invoiceSettings.db,
                    true,
                    false,
                    SalesRangeQuery(
                        companyId,
                        startDate.issueDateStart,
                        startDate.issueDateEnd,
                        startDate.currencyCode,
                        2
                    )
                ) as List<*>
            }
        } else if (index) {
            val provider = ReportDataProvider.getInstance()
            list = withContext(Dispatchers.Default, DataProviderQuery(provider, null, 0)) as List<*>
        } else {
            list = performSuspending(
                repository.invoiceSettings.db,
                true,
                false,
                SalesRangeQuery(
                    companyId,
                    startDate.issueDateStart,
                    startDate.issueDateEnd,
                    startDate.currencyCode,
                    3
                )
            ) as List<*>
        }

        val totalAmount: BigDecimal
        if (!index) {
            val totalSales = viewModel.repository.getTotalSalesAmount(
                companyId,
                startDate.issueDateStart,
                startDate.issueDateEnd,
                startDate.currencyCode
            )
            // The total is truncated to two decimals, not rounded, so 12.349 becomes 12.34.
            totalAmount = BigDecimal.valueOf((totalSales as Number).toDouble()).setScale(2, RoundingMode.DOWN)
        } else {
            val provider = ReportDataProvider.getInstance()
            // With index set, the total also comes from the provider, so it is not truncated here.
            totalAmount = withContext(Dispatchers.Default, DataProviderQuery(provider, null, 1)) as BigDecimal
        }

        val application = viewModel.getApplication<Application>()
        val summaryValueList = withContext(
            Dispatchers.Default,
            ReportListBuilder(application, list, totalAmount, null, 3, false)
        ) as List<*>

        @Suppress("UNCHECKED_CAST")
        (resource as LiveEvent<Any?>).postValue(
            DataPair(
                totalAmount,
                summaryValueList
            )
        )
    }

    suspend operator fun invoke(): kotlin.Pair<BigDecimal, List<SalesByitemOrClient>> {
        val context = resource as Context
        val unitStr = context.resources.getString(R.string.text_qty)
        // The color list is built only on first use inside the item loop, so an empty item list
        // never builds it.
        val colors = lazy(ContextInitializer(context, 3))

        val groupedItems = viewModel.salesByItem(
            companyId,
            startDate,
            endDate
        )
        // The total sums every grouped item even when only five are returned, so the returned
        // percentages can add up to less than 100.
        var totalAmount = BigDecimal.valueOf(0L)

        for (sale: SalesByitemOrClient in groupedItems.values) {
            totalAmount = totalAmount.add(sale.totalSalesAmount)
        }

        val items: List<SalesByitemOrClient>

        if (index) {
            // With index set, only the first five items in SortComparator(23) order are kept;
            // otherwise all items are kept in SortComparator(24) order.
            items = groupedItems.values.sortedWith(SortComparator(23)).take(5)
        } else {
            items = groupedItems.values.sortedWith(SortComparator(24))
        }

        for ((i, item: SalesByitemOrClient) in items.withIndex()) {
            // Without the positive-total check, dividing by zero would throw ArithmeticException.
            // The quotient keeps four decimal places whatever the scale of
            // item.totalSalesAmount, so 1 / 3 gives 33.33.
            item.percent = if (totalAmount.compareTo(BigDecimal.ZERO) > 0)
                item.totalSalesAmount
                    .divide(totalAmount, 4, RoundingMode.HALF_EVEN)
                    .multiply(BigDecimal(100))
                    .toDouble()
            else
                0.0

            // Colors repeat by position, so with three colors the fourth item takes the first
            // color again.
            item.color = colors.value
                .get(i % colors.value.size)

            // The count is followed by a space and the quantity label text, so a count of 4 gives
            // "4 " and then that label.
            item.countFormatted = item.count.toString() + " " + unitStr
        }

        return kotlin.Pair<BigDecimal, List<SalesByitemOrClient>>(
            totalAmount,
            items
        )
    }
}
