package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * kind selects the DAO query. The callback runs only after withContext returns, back on the
 * caller's context.
 */
suspend fun TaskRunnerCoroutine(kind: Int, source: StorageRepository, callback: b02<Any?>) {
    val dao: StorageDao = source.holder.dao as StorageDao

    // The query runs on the IO dispatcher and its result is handed to the callback
    val result = withContext(
        Dispatchers.IO,
        DaoQueryLambda(dao, null, kind) as suspend CoroutineScope.() -> Any?
    )
    callback.g(result)
}
