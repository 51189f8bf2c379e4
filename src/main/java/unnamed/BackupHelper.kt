package unnamed

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import java.io.File

/** Reads what a restore reads besides the record lists: the backed-up preferences. */
class BackupHelper {
    val gson: Gson = GSON

    /** The preference sets of a backup's JSON file (a list of key-value maps); empty when missing. */
    fun readPreferences(path: String): List<Map<String, Any?>> {
        val file = File(path)
        if (!file.exists()) return emptyList()
        val type = TypeToken.getParameterized(List::class.java, Map::class.java).type
        return file.bufferedReader().use {
            @Suppress("UNCHECKED_CAST")
            gson.fromJson(it, type) as List<Map<String, Any?>>?
        } ?: emptyList()
    }

    companion object {
        @JvmField
        val GSON: Gson = GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
    }
}

/**
 * Writes backed-up preferences back. The purchase state is not taken from a backup: the
 * subscription and lifetime flags keep what the store last answered.
 */
class BackupPreferences(private val prefs: SharedPreferences) {
    fun save(values: Map<String, Any?>) {
        val editor = prefs.edit()
        for ((key, value) in values) {
            if (key in PURCHASE_KEYS) continue
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Long -> if (value in Int.MIN_VALUE..Int.MAX_VALUE && prefs.all[key] !is Long) editor.putInt(key, value.toInt()) else editor.putLong(key, value)
                is Int -> editor.putInt(key, value)
                is Double -> editor.putFloat(key, value.toFloat())
                is String -> editor.putString(key, value)
                is Collection<*> -> editor.putStringSet(key, value.map { it.toString() }.toSet())
            }
        }
        editor.apply()
    }

    companion object {
        private val PURCHASE_KEYS = setOf("subscription", "lifetime_pro")
    }
}
