package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The records of one backed-up kind in its table, as a restore replaces them: [deleteAll] empties
 * the table, [saveAll] writes each record with the columns the table has. A record is written as
 * its JSON form: a field whose name is a column goes into it (objects and lists as JSON text, byte
 * arrays into blob columns); an object field that is no column is embedded, its own fields go into
 * the columns of their names.
 */
class RestoreStore<T>(context: Context, private val table: String) {
    private val database = AppDatabase.getDatabase(context)
    private val gson: Gson = BackupHelper.GSON

    suspend fun deleteAll(): Int = database.writableDatabase.delete(table, null, null)

    suspend fun saveAll(records: List<T>) {
        val db = database.writableDatabase
        val columns = columnTypes(db)
        db.beginTransaction()
        try {
            for (record in records) {
                val values = ContentValues()
                val json = gson.toJsonTree(record)
                if (json is JsonObject) put(values, columns, json)
                db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    private fun columnTypes(db: SQLiteDatabase): Map<String, String> {
        val columns = HashMap<String, String>()
        db.rawQuery("PRAGMA table_info(`$table`)", null).use { cursor ->
            while (cursor.moveToNext()) {
                columns[cursor.getString(cursor.getColumnIndexOrThrow("name"))] =
                    cursor.getString(cursor.getColumnIndexOrThrow("type")).uppercase()
            }
        }
        return columns
    }

    private fun put(values: ContentValues, columns: Map<String, String>, json: JsonObject) {
        for ((name, element) in json.entrySet()) {
            val type = columns[name]
            when {
                type == null -> if (element is JsonObject) put(values, columns, element)
                element == null || element.isJsonNull -> values.putNull(name)
                type == "BLOB" && element is JsonArray -> values.put(name, ByteArray(element.size()) { element[it].asByte })
                element.isJsonPrimitive -> putPrimitive(values, name, type, element)
                else -> values.put(name, gson.toJson(element))
            }
        }
    }

    private fun putPrimitive(values: ContentValues, name: String, type: String, element: JsonElement) {
        val primitive = element.asJsonPrimitive
        when {
            primitive.isBoolean -> values.put(name, if (primitive.asBoolean) 1L else 0L)
            primitive.isNumber && type == "INTEGER" -> values.put(name, primitive.asLong)
            primitive.isNumber -> values.put(name, primitive.asDouble)
            else -> values.put(name, primitive.asString)
        }
    }
}
