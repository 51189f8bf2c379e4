package unnamed

import android.app.Application
import com.galvenix.invoiceapp.data.models.document.Estimate
import com.galvenix.invoiceapp.data.models.document.EstimateSortOption

/** The estimates of a business, through [EstimateDao]: lists in the chosen order and writes. */
class EstimateRepository(application: Application) {
    val dao: EstimateDao = AppDatabase.getDatabase(application).estimateDao()

    /** The sort option picks EstimateQuery's ORDER BY (newest issue date first by default). */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchEstimates(
        businessId: Long,
        status: Estimate.EstimateStatus?,
        archived: Boolean,
        sortOption: EstimateSortOption
    ): List<Estimate> {
        val kind = when (sortOption) {
            EstimateSortOption.ISSUE_DATE_ASC -> 0
            EstimateSortOption.TOTAL_AMOUNT_DESC -> 1
            EstimateSortOption.TOTAL_AMOUNT_ASC -> 2
            EstimateSortOption.NUMBER_DESC -> 3
            EstimateSortOption.NUMBER_ASC -> 4
            EstimateSortOption.ISSUE_DATE_DESC -> 5
        }
        val estimates = AppDatabase.perform(dao.db, true, false, EstimateQuery(businessId, status, dao, archived, kind)) as List<Estimate>
        // The amounts are kept as text, so the amount orders are sorted again in memory, as the
        // invoices' are (DashboardRepository.getInvoicesSorted); so are the number orders, which
        // ignore case there (lowercase() in the invariant locale).
        return when (sortOption) {
            EstimateSortOption.TOTAL_AMOUNT_DESC -> estimates.sortedByDescending { it.totalAmount }
            EstimateSortOption.TOTAL_AMOUNT_ASC -> estimates.sortedBy { it.totalAmount }
            EstimateSortOption.NUMBER_DESC -> estimates.sortedByDescending { it.estimateDetail.number.lowercase() }
            EstimateSortOption.NUMBER_ASC -> estimates.sortedBy { it.estimateDetail.number.lowercase() }
            else -> estimates
        }
    }

    /** Gives the number of rows updated. */
    suspend fun updateEstimate(estimate: Estimate): Int = dao.update(estimate)
}
