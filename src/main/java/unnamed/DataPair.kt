package unnamed

/**
 * A pair of two values, read as the fields [first] and [second] from Java and Kotlin alike.
 */
data class DataPair<out A, out B>(@JvmField val first: A, @JvmField val second: B) : java.io.Serializable {
    override fun toString(): String = "($first, $second)"
}

/** Another name of [DataPair] for the Kotlin files that name the pair ValuePair. */
typealias ValuePair = DataPair<Any?, Any?>
