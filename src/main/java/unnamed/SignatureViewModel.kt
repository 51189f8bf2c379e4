package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galvenix.invoiceapp.data.models.document.Signature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream

/**
 * The saved signatures of a business, for the signature list and pick screens and the document
 * editors. Each call answers once on a fresh LiveEvent.
 */
open class SignatureViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = SignatureRepository(application)

    @JvmField
    val context: Context = application

    /** Intents the screens start (e.g. the drawing screen). */
    @JvmField
    val navigationEvent = LiveEvent<Intent>()

    /** Lists of signatures that the screens show. */
    @JvmField
    val signaturesResult = LiveEvent<List<Signature>>()

    private fun <T> answer(block: suspend () -> T): LiveEvent<T> {
        val result = LiveEvent<T>()
        viewModelScope.launch(Dispatchers.IO) { result.postValue(block()) }
        return result
    }

    fun getSignatures(businessId: Long): LiveEvent<List<Signature>> = answer { repository.getSignatures(businessId) }

    fun fetchSignatures(businessId: Long): LiveEvent<List<Signature>> = getSignatures(businessId)

    /** Saves the bitmap as a PNG signature of the business; answers the new row id. */
    fun saveSignature(bitmap: Bitmap, businessId: Long, makeAutoBold: Boolean): LiveEvent<Long> = answer {
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes)
        repository.insert(Signature(0L, businessId, bytes.toByteArray(), makeAutoBold))
    }

    fun delete(signature: Signature): LiveEvent<Int> = answer { repository.delete(signature) }
}
