package unnamed

/**
 * A result body that hands the value on to [callback]; [kind] names the place it was made for
 * (26: the customize screen's loaded formatting).
 */
class CallbackWrapper(val kind: Int, val callback: Function1<Any?, Unit>) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        callback.invoke(value)
    }
}
