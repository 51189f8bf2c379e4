package unnamed

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.File

/**
 * Picks an image for a screen: from the gallery (an intent on [businessEvents]) or from the camera
 * (the photo's Uri and the capture intent on [businessUpdates]); [fetch] reads the chosen image
 * back as a bitmap. The signature screens and the expense editor use it.
 */
class BusinessViewModel3(application: Application) : AndroidViewModel(application) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCleared() {
        scope.cancel()
    }

    /** Gallery pick intents for the screen to launch. */
    @JvmField
    val businessEvents = ResultCallback<Intent>()

    /** The signature screens' name for [businessEvents]. */
    @JvmField
    val selectionResult = businessEvents

    /** The backup screen's events (ActivityCallback kind 1 there): an intent posted here is started. */
    @JvmField
    val resultEvent = AnyLiveEvent()

    /** Camera capture: the Uri the photo is written to, and the intent to launch. */
    @JvmField
    val businessUpdates = ResultCallback<DataPair<Uri, Intent>>()

    /** The signature screens' name for [businessUpdates]. */
    @JvmField
    val selectionError = businessUpdates

    /** Choose an image from the gallery. */
    fun onFirstOptionSelected() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        businessEvents.postValue(Intent.createChooser(intent, null))
    }

    fun enterSelectionMode() = onFirstOptionSelected()

    fun pickImage() = onFirstOptionSelected()

    /** Take a photo: into a new file of the cache folder, shared through the app's FileProvider. */
    fun onSecondOptionSelected() {
        val context = getApplication<Application>()
        val folder = File(context.cacheDir, "images").apply { mkdirs() }
        val file = File(folder, "IMG_" + System.currentTimeMillis() + ".jpg")
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        businessUpdates.postValue(DataPair(uri, intent))
    }

    fun exitSelectionMode() = onSecondOptionSelected()

    fun takePhoto() = onSecondOptionSelected()

    /** The image at [uri] as a bitmap, or null when it cannot be read. */
    fun fetch(uri: Uri): LiveResult<Bitmap?> {
        val result = LiveResult<Bitmap?>()
        scope.launch(Dispatchers.IO) {
            val bitmap = try {
                getApplication<Application>().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            result.postValue(bitmap)
        }
        return result
    }
}
