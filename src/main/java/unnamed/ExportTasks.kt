package unnamed

import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/*
 * The CSV writers of the export screen (ExportCoroutine.kt, DeliveryNoteCsvExportLambda) under
 * the names they call: the export result callback, the main-thread step that hands it the
 * written file, and the coroutine pieces of the hand-written state machines.
 */

/** The export screen's result callback (an ExportResultHandler of kind 13 and up): takes the written file's path, or null. */
typealias PathCallback = (Any?) -> Any?

/** The main-thread step of DeliveryNoteCsvExportLambda: MainThreadTask. */
typealias ExportResultBlock = MainThreadTask

/** The hand-written coroutine state machines' base: a SuspendLambda (see yx2). */
typealias BaseSuspendLambda = yx2
typealias Function2Callback = Function2<Any?, Any?, Any?>
typealias TaskContinuation = n50
typealias TaskScope = CoroutineScope
typealias SuspendState = m60
typealias SupportUtils = ResultChecks

/**
 * Runs on the main thread after a CSV writer: (callback, file) hands the file's path to the
 * callback; (exception, callback) reports the failure and hands null, so no file is offered.
 * kind tells the call sites apart.
 */
class MainThreadTask(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (first is Throwable) {
            ErrorLog.log(first)
            (second as PathCallback).invoke(null)
        } else {
            (first as PathCallback).invoke((second as File).absolutePath)
        }
    }
}

/** withContext as the state machines call it, with their own continuation. */
object CoroutineHelpers {
    @JvmStatic
    fun withContext(context: CoroutineContext, block: Any, continuation: Continuation<*>): Any? =
        CoroutineLauncher.runWithContext(context, block, continuation)
}

object MainDispatcherHolder {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.Main
}

/** The kotlin.text helpers the CSV writers call by name. */
object StringHelpers {
    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun removeSuffix(text: String, suffix: CharSequence): String = text.removeSuffix(suffix)

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
typealias ReportHelper = AmountFormatter
