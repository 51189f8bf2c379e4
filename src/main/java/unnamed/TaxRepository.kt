package unnamed

import android.app.Application
import com.galvenix.invoiceapp.data.models.document.Tax

/** The taxes of a business (newest first), through [TaxDao]. */
class TaxRepository(application: Application) {
    val dao: TaxDao = AppDatabase.getDatabase(application).taxDao()

    suspend fun getTaxes(businessId: Long): List<Tax> = dao.getTaxes(businessId)

    /** Gives the new row id. */
    suspend fun insert(value: Tax): Long = dao.insert(value)

    /** Gives the number of rows updated. */
    suspend fun update(value: Tax): Int = dao.update(value)

    /** Gives the number of rows deleted. */
    suspend fun delete(value: Tax): Int = dao.delete(value)
}
