package unnamed

/**
 * A result body kept with its owner (19: the customize screen's presenter) that hands the value on
 * to [callback].
 */
class CombinedCallback(val kind: Int, val owner: Any?, val callback: Function1<Any?, Unit>) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        callback.invoke(value)
    }
}
