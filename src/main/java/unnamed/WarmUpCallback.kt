package unnamed

/**
 * A block ClientRepository runs in a transaction on a connection. Kind 4 deletes every client
 * (clearing the data before a restore) and gives the number of rows deleted.
 */
class WarmUpCallback(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val connection = value as Database
        return when (kind) {
            4 -> {
                val statement = connection.compileStatement("DELETE FROM clients")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                ChangeCounter.countChanges(connection)
            }
            else -> throw IllegalArgumentException("WarmUpCallback kind $kind")
        }
    }
}
