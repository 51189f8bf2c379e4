/*
 * Coroutine state machine that wraps block, dispatcher and the two flags in a SaveInvoiceCoroutine
 * and runs it under context through CoroutineLauncher.runWithContext. Label 0 starts it and
 * returns COROUTINE_SUSPENDED if it suspends. Label 1 rethrows a failed result or returns the
 * resumed value.
 */
package unnamed

class ScopedRunCoroutine(
    @JvmField val context: d60,
    @JvmField val dispatcher: Dispatcher,
    @JvmField val readOnly: Boolean,
    @JvmField val inTransaction: Boolean,
    @JvmField val block: Function1<Any?, Any?>,
    completion: n50?
): yx2(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as CoroutineScope2
        return (l(completion as n50, coroutineScope) as ScopedRunCoroutine).o(Unit)
    }

    /**
     * Each start gets a fresh copy at label 0, and the scope argument is dropped.
     */
    override fun l(completion: n50, value: Any?): n50 = ScopedRunCoroutine(context, dispatcher, readOnly, inTransaction, block, completion)

    override fun o(result: Any?): Any? {
        return when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val task = SaveInvoiceCoroutine(dispatcher, readOnly, inTransaction, block, null)
                label = 1
                val outcome = CoroutineLauncher.runWithContext(context, task, this)
                val suspended = m60.COROUTINE_SUSPENDED
                if (outcome === suspended) {
                    return suspended
                }
                outcome
            }
            1 -> {
                ResultUtils.throwOnFailure(result)
                result
            }
            else -> {
                ErrorLog.fail("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }
    }
}
