package unnamed

import android.app.Application
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import java.io.File

/**
 * Attachment source chooser of the document editors: the first option picks an image from the
 * gallery ([currencyResult] gets the picker Intent), the second takes a photo ([businessDateResult]
 * gets the camera's output Uri with the camera Intent).
 */
class CurrencyViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val currencyResult = LiveEvent<Intent>()

    @JvmField
    val businessDateResult = LiveEvent<DataPair<android.net.Uri, Intent>>()

    fun onFirstOptionSelected() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        currencyResult.post(intent)
    }

    fun onSecondOptionSelected() {
        val context = getApplication<Application>()
        val folder = File(context.cacheDir, "camera").apply { mkdirs() }
        val photo = File(folder, "IMG_" + System.currentTimeMillis() + ".jpg")
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", photo)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        businessDateResult.post(DataPair(uri, intent))
    }
}
