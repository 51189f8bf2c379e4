package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines' builders under their short names: `q` is launch, `y` is withContext. */
object hn3 {
    @JvmStatic
    fun q(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        CoroutineLauncher.launch(scope, context, start, block, mask)

    /** withContext called from a hand-written state machine, which passes its own continuation. */
    @JvmStatic
    fun y(context: CoroutineContext, block: Any, continuation: Continuation<*>): Any? =
        CoroutineLauncher.runWithContext(context, block, continuation)
}
