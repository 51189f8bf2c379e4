package unnamed

import com.galvenix.invoiceapp.data.models.document.Estimate
import kotlinx.coroutines.CoroutineScope

/**
 * An estimate job run on a view model's scope, its result posted to [result]. Given an id, it runs
 * RecentEstimateLoader's query of that [kind] (0 archive, 1 currencies, 2 archived count, 3 one
 * estimate per client, 4 the latest estimate or the recent one, 5 unarchive); given an estimate,
 * it deletes it (the number of rows deleted).
 */
class EstimateActionTask private constructor(
    private val kind: Int,
    private val result: b02<*>,
    private val viewModel: EstimateViewModel,
    private val estimateId: Long,
    private val estimate: Estimate?,
) : suspend (CoroutineScope) -> Unit {

    constructor(result: b02<*>, viewModel: EstimateViewModel, estimateId: Long, completion: Any?, kind: Int) :
        this(kind, result, viewModel, estimateId, null)

    constructor(result: b02<*>, viewModel: EstimateViewModel, estimate: Estimate, completion: Any?, kind: Int) :
        this(kind, result, viewModel, estimate.estimateId, estimate)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val target = result as b02<Any?>
        if (estimate != null) {
            target.postValue(viewModel.deleteEstimate(estimate))
            return
        }
        (RecentEstimateLoader(target, viewModel, estimateId, null, kind) as suspend CoroutineScope.() -> Unit).invoke(scope)
    }
}
