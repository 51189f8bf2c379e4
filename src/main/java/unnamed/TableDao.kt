package unnamed

import android.content.ContentValues
import android.database.Cursor

/**
 * What the DAOs of the plain per-business tables share: a read of rows on the app's database
 * (values as `?` parameters) and insert, update and delete of one row by its id.
 */
abstract class TableDao(@JvmField val db: AppDatabase) {
    /** The database under the name the repositories' callers read it by. */
    val database: AppDatabase get() = db

    protected fun <T> query(sql: String, vararg args: Any, row: (Cursor) -> T): List<T> {
        db.readableDatabase.rawQuery(sql, args.map { it.toString() }.toTypedArray()).use { cursor ->
            val rows = ArrayList<T>()
            while (cursor.moveToNext()) {
                rows.add(row(cursor))
            }
            return rows
        }
    }

    /** Inserts the row and gives its id; an id column of 0 is left out so the table numbers it. */
    protected fun insert(table: String, idColumn: String, values: ContentValues): Long {
        if (values.getAsLong(idColumn) == 0L) values.remove(idColumn)
        return db.writableDatabase.insertOrThrow(table, null, values)
    }

    protected fun update(table: String, idColumn: String, values: ContentValues): Int {
        val id = values.getAsLong(idColumn)
        return db.writableDatabase.update(table, values, "$idColumn=?", arrayOf(id.toString()))
    }

    protected fun delete(table: String, idColumn: String, id: Long): Int =
        db.writableDatabase.delete(table, "$idColumn=?", arrayOf(id.toString()))

    protected fun Cursor.text(column: String): String = getString(getColumnIndexOrThrow(column)) ?: ""

    protected fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(column))

    protected fun Cursor.flag(column: String): Boolean = getLong(getColumnIndexOrThrow(column)) != 0L
}
