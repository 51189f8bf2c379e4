package unnamed

/** Kotlin's Triple under its short name: [n], [o] and [p] are the first, second and third values. */
data class p53(@JvmField val n: Any?, @JvmField val o: Any?, @JvmField val p: Any?)
