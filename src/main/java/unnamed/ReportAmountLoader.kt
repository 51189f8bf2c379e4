package unnamed

import com.galvenix.invoiceapp.data.models.others.DashboardFilter

import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The client dashboard's invoiced total for the client in the filter's range and currency, posted
 * with the number of those invoices (the load the dashboard starts as
 * ReportAmountLoader(business, client, ...)).
 */
class ReportAmountLoader(
    private val businessId: Long,
    private val clientId: Long,
    private val viewModel: DashboardViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val resultEvent: LiveEvent<Any?>,
    private val filter: DashboardFilter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) =
        loadReportAmount(businessId, clientId, viewModel, filter, resultEvent)
}

private suspend fun loadReportAmount(
    companyId: Long,
    startMillis: Long,
    dashboardViewModel: DashboardViewModel,
    filters: DashboardFilter,
    event: LiveEvent<Any?>
) {
    // The total passes through a double (read as its shortest decimal, so 91.8 stays 91.80), and
    // DOWN truncates to two places: 12.349 becomes 12.34, never 12.35.
    val amount = BigDecimal.valueOf(
        dashboardViewModel.repository.getAdvanceTotalForRange(
            companyId,
            startMillis,
            filters
        ).toDouble()
    ).setScale(2, RoundingMode.DOWN)
    val currency = DbCalls.runSuspending(
        (dashboardViewModel.repository.dao as DashboardDaoImpl).database,
        true,
        false,
        CurrencyRangeQuery(companyId, filters.currencyCode, startMillis, filters.startDate, filters.endDate, 2)
    )
    // The amount and the count of the client's invoices are posted together as one pair.
    event.post(DataPair(amount, currency))
}
