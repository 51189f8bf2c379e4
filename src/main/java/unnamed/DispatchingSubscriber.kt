/*
 * Forwards each collected value to a Repository as an IndexedItem tagged with tag, then yields so
 * other coroutines can run before the next value. emit is a state machine held in an
 * EmitContinuation. Label 0 forwards the item, label 1 resumes after the forward and goes on to
 * yield, and label 2 resumes after the yield and finishes with Unit.
 */
package unnamed

class DispatchingSubscriber(
    @JvmField val upstream: Repository,
    @JvmField val tag: Int
) : ValueCollector {
    override fun emit(value: Any?, completion: CoroutineContinuation?): Any? {
        // An EmitContinuation whose label has the sign bit set is resumed in place: the bit is
        // cleared, and its saved label and result are used. Any other continuation is wrapped in a
        // new EmitContinuation that starts at label 0.
        val continuation = if (completion is EmitContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label -= Int.MIN_VALUE
            completion
        } else {
            EmitContinuation(this, completion)
        }
        val result = continuation.result
        val label = continuation.label
        val suspended = CoroutineSuspendState.COROUTINE_SUSPENDED
        val unit = UnitValue.INSTANCE
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val item = IndexedItem(tag, value)
            continuation.label = 1
            if (upstream.emit(continuation, item) === suspended) {
                return suspended
            }
        }

        // Yield: re-dispatch this continuation so other coroutines get a turn after each value.
        continuation.label = 2
        val context = continuation.context
        // A cancelled job stops here, before any re-dispatch is queued.
        JobChecks.ensureActive(context)
        val intercepted = ContinuationIntercepts.intercepted(continuation)
        val dispatched = intercepted as? DispatchedResumable
        val outcome: Any?
        if (dispatched == null) {
            outcome = unit
        } else {
            val dispatcher = dispatched.dispatcher
            if (dispatcher.isDispatchNeeded(context)) {
                dispatched.state = unit
                dispatched.resumeMode = 1
                dispatcher.dispatch(context, dispatched)
            } else {
                // When the dispatcher reports that no dispatch is needed, the YieldMarker element
                // is added to the context before dispatching anyway.
                val yieldContext = context.plus(YieldMarker(YieldMarker.KEY))
                dispatched.state = unit
                dispatched.resumeMode = 1
                dispatcher.dispatch(yieldContext, dispatched)
            }
            outcome = suspended
        }
        if ((if (outcome !== suspended) unit else outcome) !== suspended) {
            return unit
        }
        return suspended
    }
}
