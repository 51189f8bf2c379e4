package unnamed

/** Kotlin's Pair under its short name: [n] is the first value and [o] the second. */
data class c52(@JvmField val n: Any?, @JvmField val o: Any?)
