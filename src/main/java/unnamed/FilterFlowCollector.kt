/*
 * Adapts one flow collector to three behaviours picked by variant: forward while a predicate
 * holds, run an action then forward, or, for any other variant, hand each value to an ElementSink
 * together with its target.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class FilterFlowCollector(
    private val variant: Int,
    private val operation: Any?,
    private val target: Any?,
) : FlowCollector<Any?> {
    /**
     * This form fixes variant 1, so the action runs before each emit downstream.
     */
    constructor(downstream: FlowCollector<Any?>, action: suspend (Any?) -> Any?) : this(1, action, downstream)

    override suspend fun emit(value: Any?) {
        // operation and target are cast in each branch, so they must match the types that branch
        // casts them to.
        when (variant) {
            // forwards values while the predicate holds, then aborts the flow
            0 -> {
                if ((operation as suspend (Any?) -> Boolean).invoke(value)) {
                    (target as FlowCollector<Any?>).emit(value)
                } else throw AbortFlowException(this)
            }
            // runs the action for each value before forwarding it
            1 -> {
                (operation as suspend (Any?) -> Any?).invoke(value)
                (target as FlowCollector<Any?>).emit(value)
            }
            else -> (operation as ElementSink).deliver(target as SinkTarget, value as FlowElement)
        }
    }
}
