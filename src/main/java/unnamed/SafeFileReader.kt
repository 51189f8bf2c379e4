/*
 * Reads one value from a file through a DataStore Serializer. After close, readWithStream logs a
 * failure and returns null. A missing file yields the serializer's default, unless it exists when
 * the exception is handled, and then the read is tried once more.
 */
package unnamed

import androidx.datastore.core.Serializer
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class SafeFileReader(
    val file: File,
    val reader: Serializer<Any?>
) : Closeable {
    /**
     * Atomic, so a close on one thread is seen by reads on another.
     */
    private val closed = AtomicBoolean(false)

    open suspend fun readWithStream() : Any? {
        if (closed.get()) {
            ErrorLog.fail("This scope has already been closed.")
            return null
        }

        return try {
            FileInputStream(file).use {
                reader.readFrom(it)
            }
        } catch (e: FileNotFoundException) {
            // The file may have been created after the first attempt; only a missing file yields the default
            if (file.exists()) {
                FileInputStream(file).use {
                    reader.readFrom(it)
                }
            } else {
                reader.defaultValue
            }
        }
    }

    override fun close() {
        closed.set(true)
    }
}
