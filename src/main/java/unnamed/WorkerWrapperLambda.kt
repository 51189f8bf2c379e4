package unnamed

import androidx.work.impl.WorkerStoppedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import java.util.concurrent.CancellationException

// caseIndex 0 runs the worker; any other value runs it in the worker's context,
// maps failures to a result and stores that result in a database transaction.
class WorkerWrapperLambda(val worker: WorkerRunner, val caseIndex: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? {
        return when (caseIndex) {
            0 -> worker.runWorker()
            else -> {
                var innerResult: WorkResult = try {
                    // Runs case 0 of this class on the worker's context.
                    withContext(worker.workerContext, WorkerWrapperLambda(worker, 0)) as WorkResult
                } catch (ex: WorkerStoppedException) {
                    StoppedWorkResult(ex.reason)
                } catch (ex: CancellationException) {
                    FailedWorkResult()
                } catch (th: Throwable) {
                    // Any other failure is logged and becomes a plain failure.
                    WorkLogger.get().error(WorkerLogging.TAG, "Unexpected error in WorkerWrapper", th)
                    FailedWorkResult()
                }
                // The result is stored in a transaction whatever the outcome, and the
                // transaction's return value is returned.
                worker.database.runInTransaction(
                    ActionLambda(20, TransactionLambda(1, innerResult, worker))
                )
            }
        }
    }
}
