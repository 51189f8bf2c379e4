package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Moving one SharedPreferences file (or some of its [keys]; null for all of them) into a newer
 * store: [shouldRunMigration] says whether the data still needs it, [migrate] builds the new data
 * from the file's view. Once done, [SharedPrefsClearer] removes the moved keys, and the file when it
 * is left empty.
 */
class SharedPrefsMigration(
    val context: Context?,
    val name: String,
    keys: Set<String>?,
    private val shouldRunMigration: suspend (Any?) -> Boolean,
    private val migrateData: suspend (SharedPrefsView, Any?) -> Any?,
) {
    val prefs: Lazy<SharedPreferences> = lazy { context!!.getSharedPreferences(name, Context.MODE_PRIVATE) }
    val preferences: Lazy<SharedPreferences> get() = prefs
    val keys: MutableSet<String>? = keys?.toMutableSet()
    val migration: SharedPrefsMigration get() = this

    suspend fun shouldMigrate(data: Any?): Boolean = shouldRunMigration(data)

    suspend fun migrate(view: SharedPrefsView, data: Any?): Any? = migrateData(view, data)
}

/** A migration step under the name the migration runner lists them by. */
typealias FetchItem = SharedPrefsMigration

/** Read access to the keys of a file that a migration moves (all of them when [keys] is null). */
class SharedPrefsView(private val prefs: SharedPreferences, private val keys: Set<String>?) {
    operator fun contains(key: String): Boolean = prefs.contains(checkKey(key))

    fun getString(key: String, defValue: String? = null): String? = prefs.getString(checkKey(key), defValue)

    fun getInt(key: String, defValue: Int): Int = prefs.getInt(checkKey(key), defValue)

    fun getLong(key: String, defValue: Long): Long = prefs.getLong(checkKey(key), defValue)

    fun getFloat(key: String, defValue: Float): Float = prefs.getFloat(checkKey(key), defValue)

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(checkKey(key), defValue)

    fun getAll(): Map<String, Any?> = prefs.all.filter { keys == null || it.key in keys }

    private fun checkKey(key: String): String {
        check(keys == null || key in keys) { "Can't access key outside migration: $key" }
        return key
    }
}

/** Deletes a SharedPreferences file. */
object PrefsFileDeleter {
    fun delete(context: Context, name: String) {
        if (!context.deleteSharedPreferences(name)) {
            throw java.io.IOException("Unable to delete SharedPreferences: $name")
        }
    }
}
