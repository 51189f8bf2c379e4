package unnamed

/**
 * An observer callback that ignores the value it gets and runs [action]. kind tells the call sites
 * apart (9: the delivery note editor, once its new terms are saved).
 */
class ActionTrigger(val kind: Int, private val action: Runnable) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        action.run()
    }
}
