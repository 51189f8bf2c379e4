package unnamed

import com.galvenix.invoiceapp.data.models.document.Estimate

/**
 * An estimate write run by the database runner: variant 0 stores the estimate as a new one and
 * gives it back with its new id; any other variant writes it over its row and gives the row count.
 */
class EstimateDaoCall(
    private val dao: EstimateDao,
    private val estimate: Estimate,
    private val variant: Int
) : (DatabaseConnection) -> Any? {
    override fun invoke(connection: DatabaseConnection): Any? =
        if (variant == 0) estimate.copy(estimateId = dao.insert(estimate.copy(estimateId = 0))) else dao.update(estimate)
}
