package unnamed

/**
 * A write over a list of ids that a repository runs in a transaction on a connection. Kind 22
 * deletes the delivery notes with the given ids (one `?` per id) and gives the rows deleted.
 */
class SqlListBlock(private val kind: Int, private val dao: Any, private val ids: List<Long?>) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        if (kind != 22) throw IllegalArgumentException("SqlListBlock kind $kind")
        val connection = value as Database
        val sql = "DELETE FROM delivery_notes WHERE delivery_note_id IN (" + ids.joinToString(",") { "?" } + ")"
        val statement = connection.compileStatement(sql)
        try {
            ids.forEachIndexed { index, id ->
                if (id == null) statement.bindNull(index + 1) else statement.bindLong(index + 1, id)
            }
            statement.step()
        } finally {
            statement.close()
        }
        return ChangeCounter.countChanges(connection)
    }
}
