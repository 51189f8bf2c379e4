package unnamed

/** List copies the document editors hand on, so that clearing the source leaves the copy intact. */
object CollectionHelpers {
    @JvmStatic
    fun <T> copyToList(source: Collection<T>): ArrayList<T> = ArrayList(source)
}
