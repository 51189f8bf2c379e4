package unnamed

/**
 * A fixed write the repositories run in a transaction on a connection: clearing one table before
 * the defaults are set again (kind 4 the notes, 8 the delivery notes, 25 the vendors). Gives the
 * number of rows deleted.
 */
class SqlBlock(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val sql = when (kind) {
            4 -> "DELETE FROM notes"
            8 -> "DELETE FROM delivery_notes"
            25 -> "DELETE FROM vendors"
            else -> throw IllegalArgumentException("SqlBlock kind $kind")
        }
        val connection = value as Database
        val statement = connection.compileStatement(sql)
        try {
            statement.step()
        } finally {
            statement.close()
        }
        return ChangeCounter.countChanges(connection)
    }
}
