package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * [CoroutineLauncher.launch] for a suspend block written out as a state machine (a [yx2] that is a
 * [Function2]): Kotlin does not see it as a suspend function type, but at run time it is the same
 * two-argument function a suspend lambda compiles to.
 */
@Suppress("UNCHECKED_CAST")
fun CoroutineLauncher.launch(
    scope: CoroutineScope,
    context: CoroutineContext?,
    start: CoroutineStart?,
    block: Function2<Any?, Any?, Any?>,
    mask: Int,
): Job = launch(scope, context, start, block as suspend CoroutineScope.() -> Unit, mask)
