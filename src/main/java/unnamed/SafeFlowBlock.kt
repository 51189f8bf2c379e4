/*
 * Implements Flow by choosing on id how collect runs. Id 0 passes the collector, wrapped in ue0,
 * to target's b. Id 1 runs target as a suspending block with a dj2 wrapper of the collector and
 * calls p on that wrapper in finally, even if the block throws. Any other id treats target as an
 * array of flows handed to q00, which runs in a new h21 scope coroutine.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SafeFlowBlock(val id: Int, val target: Any) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (id) {
            0 -> {
                (target as n21<*>).b(ue0(0, collector))
            }

            1 -> {
                val safeCollector = dj2(collector, coroutineContext)
                try {
                    (target as suspend (Any?) -> Unit).invoke(safeCollector)
                } finally {
                    safeCollector.p()
                }
            }

            else -> {
                val flows = target as Array<Flow<Any?>>
                val combineBlock = q00(flows, dg3(flows), eg3(3, null), collector, null)
                // Runs the combining block in its own scope coroutine
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val scopeCoroutine = h21(continuation, continuation.context)
                    i5.o(scopeCoroutine, scopeCoroutine, combineBlock)
                }
            }
        }
    }
}
