package unnamed

import android.content.Intent
import android.net.Uri
import com.galvenix.invoiceapp.data.models.document.Invoice
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 2: an invoice sent to its client: the PDF (and any attachments) with the subject and body
 * in the invoice's language, addressed to the client's email; the share sheet goes to
 * [completion].
 */
class InvoiceShareCoroutine(
    private val completion: (Intent, Any?) -> Unit,
    private val invoice: Invoice,
    private val message: Pair<String, String>,
    private val uris: List<Uri>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val send = Intent(Intent.ACTION_SEND_MULTIPLE)
        send.type = "application/pdf"
        val email = invoice.clientInfo.clientEmail
        if (email.isNotEmpty()) {
            send.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        }
        send.putExtra(Intent.EXTRA_SUBJECT, message.first)
        send.putExtra(Intent.EXTRA_TEXT, message.second)
        send.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        completion(Intent.createChooser(send, "Send with"), "")
    }
}
