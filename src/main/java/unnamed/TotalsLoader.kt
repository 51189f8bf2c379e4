package unnamed

import com.galvenix.invoiceapp.data.models.others.DashboardFilter
import kotlinx.coroutines.CoroutineScope

/**
 * The dashboard's paid figure: what the business's invoices in the filter's range and currency
 * have been paid, with the counts of invoices paid in full, paid in part and with an advance paid,
 * posted as Pair(total, Triple(full, partly, advance)) (the form [DashboardAmountLoader] gives).
 */
class TotalsLoader(
    private val businessId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val viewModel: SummaryViewModel,
    private val resultEvent: LiveEvent<Any?>,
    private val filter: DashboardFilter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        resultEvent.postValue(DashboardAmountLoader.paidSummary(viewModel.getInvoices(businessId, filter)))
    }
}
