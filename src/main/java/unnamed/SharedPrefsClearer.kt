/*
 * Removes migrated keys from a SharedPreferences file and deletes the file once it holds no
 * entries.
 */
package unnamed

import android.content.Context
import java.io.IOException

object SharedPrefsClearer {

    suspend fun clearMigratedKeys(migration: SharedPrefsMigration) {
        val editor = migration.prefs.value.edit()
        // A null key set means every entry is cleared.
        migration.keys?.forEach { key: String ->
            editor.remove(key)
        } ?: editor.clear()

        // commit writes synchronously, and a false result is raised as IOException.
        if (!editor.commit()) {
            throw IOException("Unable to delete migrated keys from SharedPreferences.")
        }

        // The file is deleted only when it is empty and a context exists.
        if (migration.prefs.value.all.isEmpty()) {
            migration.context?.let { context: Context ->
                PrefsFileDeleter.delete(context, migration.name)
            }
        }
        migration.keys?.clear()
    }

    suspend fun runUpdate(block: suspend () -> Any?): Any? {
        return block()
    }

}
