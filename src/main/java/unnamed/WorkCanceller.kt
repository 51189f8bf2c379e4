package unnamed

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import java.util.UUID
import java.util.concurrent.Executor

/**
 * What CaseDispatcher kind 10 needs to cancel one piece of work: the context, the executor the
 * cancel runs on and the WorkManager configuration.
 */
class WorkCanceller(
    @JvmField val context: Context,
    @JvmField val dispatcher: Executor,
    @JvmField val config: Configuration
)

/** Cancels the work with the given id through WorkManager (kind 3 is the only kind). */
class CancelWorkRunnable(
    @JvmField val kind: Int,
    @JvmField val canceller: WorkCanceller,
    @JvmField val id: UUID
) : Runnable {
    override fun run() {
        WorkManager.getInstance(canceller.context).cancelWorkById(id)
    }
}

/**
 * Rescheduling after a cancel. WorkManager reschedules the remaining work itself when a cancel
 * goes through cancelWorkById, so nothing is left to do here.
 */
object WorkScheduler {
    @JvmStatic
    fun reschedule(context: Context, dispatcher: Executor, config: Configuration) {
    }
}
