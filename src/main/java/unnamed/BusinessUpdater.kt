package unnamed

import com.galvenix.invoiceapp.data.models.businessdata.Business
import kotlinx.coroutines.CoroutineScope

/**
 * Saves [business] (kind 1: after a document was saved, so that its last document number is kept)
 * and posts the stored business to [result] once done.
 */
class BusinessUpdater(
    val kind: Int,
    private val viewModel: BusinessViewModel,
    completion: Any?,
    private val result: LiveEvent<Any?>,
    private val business: Business,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        result.postValue(viewModel.repository.update(business))
    }
}
