/*
 * Reduces an array of state values to a single emission: the first entry not equal to
 * StateValues.NONE, or NONE if there is none, is sent to the collector. invoke stores the
 * collector and array on a new instance and starts it, and label 1 is the resume after a suspended
 * emit. For example, [NONE, a, b] emits a, while [NONE, NONE] or an empty array emits NONE.
 */
package unnamed

class FirstDistinctValueLambda(arity: Int, continuation: TaskContinuation?) :
    BaseSuspendLambda(arity, continuation), Function3Callback {

    @JvmField
    var label: Int = 0

    @JvmField
    var collector: ValueCollector? = null

    @JvmField
    var values: Array<Any?>? = null

    override fun invoke(collector: Any?, values: Any?, continuation: Any?): Any? {
        val target = collector as ValueCollector?
        val states = values as Array<Any?>?
        val lambda = FirstDistinctValueLambda(3, continuation as TaskContinuation?)
        lambda.collector = target
        lambda.values = states
        return lambda.invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val state = this.label
        var found: StateValue? = null
        if (state == 0) {
            SupportUtils.throwOnFailure(result)
            val collector = this.collector
            val states = this.values as Array<StateValue>
            val none = StateValues.NONE
            // Pick the first value that is not the empty marker
            for (candidate in states) {
                if (!ObjectUtils.areEqual(candidate, none)) {
                    found = candidate
                    break
                }
            }
            val selected = found ?: none
            // label is set before emit so that a suspended emit resumes in the state-1 branch,
            // which only rethrows any failure.
            this.label = 1
            val emitted = collector!!.emit(selected, this)
            val suspended = SuspendState.COROUTINE_SUSPENDED
            if (emitted === suspended) {
                return suspended
            }
        } else {
            if (state != 1) {
                ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            SupportUtils.throwOnFailure(result)
        }
        return UnitValue.INSTANCE
    }
}
