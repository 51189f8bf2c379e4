package unnamed

/** Kotlin's coroutine marker under its short name: a suspend call that did not finish returns it. */
object m60 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
