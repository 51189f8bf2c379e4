package unnamed

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/** Kind 1: an invoice shared as images; the share sheet for all the page images goes to [completion]. */
class ShareUrisCoroutine(
    private val completion: (Intent, Any?) -> Unit,
    private val uris: List<Uri>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val send = Intent(Intent.ACTION_SEND_MULTIPLE)
        send.type = "image/*"
        send.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        completion(Intent.createChooser(send, "Share with"), "")
    }
}
