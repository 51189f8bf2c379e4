package unnamed

/**
 * A DAO as DispatchLambda's insert kinds (22, 26, 28) reach it: its insertion adapter run on the
 * connection they are handed.
 */
interface InsertDao {
    val insertAdapter: TypeUtils
}

/** The names DispatchLambda's insert kinds give the DAO and the row they insert. */
typealias AppDatabase2 = InsertDao
typealias BatchInsertDao = InsertDao
typealias InsertRecord = Any

/** Inserts each row of [rows] on [connection] and gives back their row ids, in order. */
fun TypeUtils.insertList(connection: Database, rows: List<*>): List<Long> =
    rows.map { insertAndReturnId(connection, it) }
