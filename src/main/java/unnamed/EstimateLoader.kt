/*
 * Runs one estimate DAO call, chosen by variant, through gr.l on the DAO's database and passes the
 * result to the callback. The repository's DAO must be an EstimateDaoImpl, or the cast throws.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.document.Estimate
import unnamed.AnyResultCallback as ResultCallback

class EstimateLoader(
    private val variant: Int,
    private val callback: ResultCallback,
    private val provider: EstimateViewModel,
    private val estimate: Estimate
) {
    suspend operator fun invoke() {
        val dao = provider.estimateRepository.dao as EstimateDaoImpl
        val result = gr.l(
            dao.database,
            false, true,
            EstimateDaoCall(dao, estimate, variant)
        )
        callback.onResult(result)
    }
}
