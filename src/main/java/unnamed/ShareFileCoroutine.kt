package unnamed

import android.content.ClipData
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * A saved invoice PDF handed on: kind 1 (download) gives [completion] an empty intent and the
 * file's path, kind 0 (share) the share sheet for the file.
 */
class ShareFileCoroutine private constructor(
    private val context: Context,
    private val file: File,
    private val completion: (Intent, Any?) -> Unit,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(context: Context, file: File, completion: (Intent, Any?) -> Unit, continuation: Any?, kind: Int) :
        this(context, file, completion, kind)

    constructor(completion: (Intent, Any?) -> Unit, file: File, context: Context, continuation: Any?) :
        this(context, file, completion, 0)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) {
            completion(Intent(), file.absolutePath)
            return
        }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        val send = Intent(Intent.ACTION_SEND)
        send.type = "application/pdf"
        send.putExtra(Intent.EXTRA_STREAM, uri)
        // The clip data and the read grant let the receiving app open the content URI.
        send.clipData = ClipData.newRawUri("", uri)
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        completion(Intent.createChooser(send, "Share with"), "")
    }
}
