package unnamed

/** A mutable reference shared between a caller and the coroutine it launches. */
class RefHolder {
    @JvmField
    var value: Any? = null
}
