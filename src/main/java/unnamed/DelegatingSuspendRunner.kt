/*
 * Wraps one call to a SuspendingRunner as a one-argument coroutine body. invoke builds a fresh
 * instance tied to the given continuation and starts it. invokeSuspend calls execute once, with
 * itself as continuation, and returns the outcome either directly or after it resumes at label 1.
 */
package unnamed

/** Coroutine that hands [request] and [callback] to [owner] and returns what it produces. */
class DelegatingSuspendRunner(
    @JvmField val owner: SuspendingRunner,
    @JvmField val request: Request,
    @JvmField val callback: TwoArgFunction,
    completion: CoroutineContinuation?,
) : CoroutineLambda(1, completion), OneArgFunction {
    @JvmField
    var label: Int = 0

    override fun invoke(completion: Any?): Any? {
        val continuation = completion as CoroutineContinuation?
        val request = this.request
        val callback = this.callback
        return DelegatingSuspendRunner(owner, request, callback, continuation).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        if (label != 0) {
            if (label == 1) {
                ResultChecks.throwOnFailure(result)
                return result
            }
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultChecks.throwOnFailure(result)
        // Setting label before the call makes a later resume return the runner's result instead of
        // calling execute again.
        this.label = 1
        val outcome = owner.execute(request, callback, this)
        val suspended = CoroutineSuspendState.COROUTINE_SUSPENDED
        if (outcome === suspended) {
            return suspended
        }
        return outcome
    }
}
