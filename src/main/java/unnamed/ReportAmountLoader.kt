package unnamed

import com.galvenix.invoiceapp.data.models.others.DashboardFilter

import java.math.BigDecimal
import java.math.RoundingMode

private suspend fun loadReportAmount(
    companyId: Long,
    startMillis: Long,
    dashboardViewModel: DashboardViewModel,
    filters: DashboardFilter,
    event: ResultEvent<Any?>
) {
    // The total passes through a double, and DOWN truncates to two places: 12.349 becomes 12.34,
    // never 12.35.
    val amount = BigDecimal(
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
    // Amount and currency are posted together as one pair.
    event.post(Pair(amount, currency))
}
