package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The expense editor's background query as the coroutine block its caller launches (kind 5, the
 * only one made): posts to result the business's most recently updated expense (ExpenseQuery's
 * latest), or null when the business has none.
 */
fun ViewModelQueryLambda(
    result: b02<Any?>,
    viewModel: ExpenseViewModel,
    businessId: Long,
    completion: Any?,
    kind: Int
): suspend CoroutineScope.() -> Unit = {
    val latest = withContext(Dispatchers.IO) {
        gr.l(viewModel.dao.db, true, false, ExpenseQuery(businessId, viewModel.dao, 2))
    }
    result.postValue(latest)
}
