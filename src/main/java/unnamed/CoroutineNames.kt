package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** The names the hand-written coroutine code gives Kotlin's coroutine pieces. */
typealias CoroutineContinuation = Continuation<Any?>
typealias TwoArgFunction = Function2<Any?, Any?, Any?>
typealias CoroutineScopeHandle = kotlinx.coroutines.CoroutineScope
typealias CoroutineSuspendState = m60

/** kotlinx.coroutines' Dispatchers as the state machines read them. */
object DispatcherRegistry {
    @JvmStatic
    val defaultDispatcher: CoroutineDispatcher
        get() = Dispatchers.Default
}

object IoDispatcher {
    @JvmField
    val INSTANCE: CoroutineDispatcher = Dispatchers.IO
}

/** withContext called from a state machine that passes its own continuation. */
object CoroutineCalls {
    @JvmStatic
    fun withContext(context: CoroutineContext, block: Any, continuation: Continuation<*>): Any? =
        CoroutineLauncher.runWithContext(context, block, continuation)
}

/** The state machines' failure for a resume in a state they never set. */
object Failures {
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
