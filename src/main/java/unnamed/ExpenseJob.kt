package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The expense detail screen's archive job: kind 0 archives the expense of the id, any other kind
 * (6) puts it back (DatabaseQueryTask 12 and 11); the rows changed are posted to result.
 */
class ExpenseJob(
    private val result: LiveEvent<Any?>,
    private val viewModel: ExpenseViewModel,
    private val expenseId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val db = AppDatabase.getDatabase(viewModel.getApplication())
        result.postValue(AppDatabase.performSuspending(db, false, true, DatabaseQueryTask(if (kind == 0) 12 else 11, expenseId)))
    }
}
