package unnamed

import android.app.Application
import com.galvenix.invoiceapp.data.models.document.TermsConditions

/** The terms and conditions of a business (newest first), through [TermsDao]. */
class TermsRepository(application: Application) {
    val dao: TermsDao = AppDatabase.getDatabase(application).termsDao()

    suspend fun getTerms(businessId: Long): List<TermsConditions> = dao.getTerms(businessId)

    /** Gives the new row id. */
    suspend fun insert(value: TermsConditions): Long = dao.insert(value)

    /** Gives the number of rows updated. */
    suspend fun update(value: TermsConditions): Int = dao.update(value)

    /** Gives the number of rows deleted. */
    suspend fun delete(value: TermsConditions): Int = dao.delete(value)
}
