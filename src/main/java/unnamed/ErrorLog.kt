/*
 * Every message overload throws IllegalStateException, so callers typed Nothing never go on; only
 * the Throwable overload logs and returns.
 */
package unnamed

import android.util.Log

/** Broken-state reports: a message throws IllegalStateException; a caught exception is logged. */
object ErrorLog {
    @JvmStatic
    fun log(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun log(error: Throwable) {
        Log.e("InvoiceMaker", error.message, error)
    }

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun report(message: String): Nothing = throw IllegalStateException(message)

    /**
     * The only overload taking a nullable message; IllegalStateException accepts null.
     */
    @JvmStatic
    fun throwInvalidState(message: String?): Nothing = throw IllegalStateException(message)
}
