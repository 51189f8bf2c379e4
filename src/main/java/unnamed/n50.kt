package unnamed

/** Kotlin's Continuation under its short name. */
typealias n50 = kotlin.coroutines.Continuation<Any?>
