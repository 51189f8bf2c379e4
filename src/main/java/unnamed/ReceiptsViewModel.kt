package unnamed

import android.app.Activity
import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import com.galvenix.invoiceapp.data.models.document.Attachment
import com.galvenix.invoiceapp.ui.managers.backup.DataBackupManager
import java.io.File
import java.util.concurrent.Executors

/**
 * Keeps the files attached to a document (invoice, estimate, delivery note) or an expense's receipts
 * in the app's own storage, one folder per document uuid, so they outlive the picker's or camera's
 * temporary Uri.
 */
class ReceiptsViewModel(application: Application) : AndroidViewModel(application) {
    private val io = Executors.newSingleThreadExecutor()

    override fun onCleared() {
        io.shutdown()
    }

    /**
     * Copies the attachments not yet in the document's folder into it and removes the stored files
     * no longer listed. Posts the list as stored (each Uri pointing into the folder).
     */
    fun saveAttachments(activity: Activity, uuid: String, attachments: List<Attachment>): LiveEvent<List<Attachment>> {
        val result = LiveEvent<List<Attachment>>()
        io.execute { result.post(store(activity, uuid, attachments)) }
        return result
    }

    /** An expense's receipts, stored like a document's attachments. */
    fun saveReceipts(activity: Activity, uuid: String, receipts: List<Attachment>): LiveEvent<List<Attachment>> =
        saveAttachments(activity, uuid, receipts)

    /**
     * The detail screens call it once their document is deleted, and close when it answers: the
     * files stored for the document go with it. A document with a blank uuid has no folder of its
     * own (the callers skip the call for it), so nothing is removed.
     */
    fun getReceipts(activity: Activity, uuid: String): LiveEvent<List<Attachment>> {
        val result = LiveEvent<List<Attachment>>()
        io.execute {
            if (uuid.isNotBlank()) folder(uuid).deleteRecursively()
            result.post(emptyList())
        }
        return result
    }

    /** Under the folder that backups carry (DataBackupManager.attachedFilesDir). */
    private fun folder(uuid: String): File = File(DataBackupManager.attachedFilesDir(getApplication<Application>()), uuid)

    private fun store(activity: Activity, uuid: String, attachments: List<Attachment>): List<Attachment> {
        val folder = folder(uuid)
        folder.mkdirs()
        val stored = ArrayList<Attachment>()
        for (attachment in attachments) {
            val uri = Uri.parse(attachment.uriPath)
            val existing = if (uri.scheme == "file") File(uri.path ?: "") else null
            if (existing != null && existing.parentFile == folder && existing.exists()) {
                stored.add(attachment)
                continue
            }
            var name = File(attachment.fileName.ifBlank { "attachment" }).name
            var target = File(folder, name)
            var copy = 1
            while (target.exists()) {
                target = File(folder, "${copy++}_$name")
            }
            try {
                val input = activity.contentResolver.openInputStream(uri) ?: continue
                input.use { source -> target.outputStream().use { source.copyTo(it) } }
            } catch (e: Exception) {
                continue
            }
            stored.add(Attachment(Uri.fromFile(target).toString(), attachment.fileName))
        }
        val kept = stored.map { Uri.parse(it.uriPath).path }.toSet()
        folder.listFiles()?.forEach { if (it.path !in kept) it.delete() }
        return stored
    }
}
