package unnamed

import android.app.Application
import com.galvenix.invoiceapp.data.models.document.Signature

/** The signatures of a business (newest first), through [SignatureDao]. */
class SignatureRepository(application: Application) {
    val dao: SignatureDao = AppDatabase.getDatabase(application).signatureDao()

    suspend fun getSignatures(businessId: Long): List<Signature> = dao.getSignatures(businessId)

    /** Gives the new row id. */
    suspend fun insert(value: Signature): Long = dao.insert(value)

    /** Gives the number of rows deleted. */
    suspend fun delete(value: Signature): Int = dao.delete(value)
}
