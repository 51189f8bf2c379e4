package unnamed

/**
 * The table clears of the expense kinds a restore resets (kind 13 the expenses, 15 the expense
 * items); other kinds are [SqlBlock]'s. Gives the number of rows deleted.
 */
class SqlTask(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val sql = when (kind) {
            13 -> "DELETE FROM expenses"
            15 -> "DELETE FROM expense_items"
            else -> return SqlBlock(kind).invoke(value)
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
