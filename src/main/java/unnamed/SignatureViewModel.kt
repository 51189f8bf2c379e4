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
 * editors. Each call answers once on a fresh SingleLiveEvent (a ResultCallback, as the screens
 * read it).
 */
open class SignatureViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = SignatureRepository(application)

    @JvmField
    val context: Context = application

    /** Intents the screens start (e.g. the drawing screen). */
    @JvmField
    val navigationEvent = ResultCallback<Intent>()

    /** The signature screens' name for [navigationEvent]. */
    @JvmField
    val signaturesResult = navigationEvent

    private fun <T> answer(block: suspend () -> T): SingleLiveEvent<T> {
        val result = SingleLiveEvent<T>()
        viewModelScope.launch(Dispatchers.IO) { result.postValue(block()) }
        return result
    }

    fun getSignatures(businessId: Long): LiveEvent<List<Signature>> = answer { repository.getSignatures(businessId) }

    /** The business's signature of that id, or null (the delivery note editor's returned signature). */
    fun getSignature(businessId: Long, signatureId: Long): LiveEvent<Signature?> = answer { repository.getSignatures(businessId).firstOrNull { it.signatureId == signatureId } }

    fun fetchSignatures(businessId: Long): ResultCallback<List<Signature>> = answer { repository.getSignatures(businessId) }

    /** Saves the bitmap as a PNG signature of the business; answers the new row id. */
    fun saveSignature(bitmap: Bitmap, businessId: Long, makeAutoBold: Boolean): SingleLiveEvent<Long> = answer {
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes)
        repository.insert(Signature(0L, businessId, bytes.toByteArray(), makeAutoBold))
    }

    fun delete(signature: Signature): LiveEvent<Int> = answer { repository.delete(signature) }
}
