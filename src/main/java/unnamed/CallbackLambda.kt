package unnamed

/**
 * Hands a loaded value on to a screen's callback, chosen by [kind] (DispatchLambda's callers):
 * 11 (estimate editor), 16 (expense editor) and 18 (invoice editor) pass the resolved business to
 * [target]; 27 runs the action [target] once the delivery-note lookup has delivered.
 */
class CallbackLambda(val kind: Int, val target: Any?) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            27 -> (target as Function0<*>).invoke()
            else -> (target as Function1<Any?, *>).invoke(p1)
        }
    }
}
