package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.util.Log

/** A party that listens through a [ReceiverTracker]. */
interface ReceiverListener

/**
 * A broadcast receiver registered on behalf of its listeners. CaseDispatcher kind 9 removes one
 * listener and unregisters the receiver when the last one is gone.
 */
open class ReceiverTracker(@JvmField val context: Context, @JvmField val receiver: BroadcastReceiver) {
    @JvmField
    val lock = Any()

    @JvmField
    val receivers: MutableSet<ReceiverListener> = LinkedHashSet()
}

/** Holds the [ReceiverTracker] that CaseDispatcher kind 9 acts on. */
class ReceiverOwner(@JvmField val tracker: ReceiverTracker)

/** The log tag of [ReceiverTracker]. */
object ReceiverTags {
    const val TAG = "ReceiverTracker"
}

/** The debug logger the trackers write to (android.util.Log). */
object TagFactory {
    @JvmStatic
    fun getLogger(): TagLogger = TagLogger
}

object TagLogger {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
