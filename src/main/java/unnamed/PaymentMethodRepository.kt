package unnamed

import android.app.Application
import com.galvenix.invoiceapp.data.models.document.PaymentMethod

/** The payment methods of a business (newest first), through [PaymentMethodDao]. */
class PaymentMethodRepository(application: Application) {
    val dao: PaymentMethodDao = AppDatabase.getDatabase(application).paymentMethodDao()

    suspend fun getPaymentMethods(businessId: Long): List<PaymentMethod> = dao.getPaymentMethods(businessId)

    /** Gives the new row id. */
    suspend fun insert(value: PaymentMethod): Long = dao.insert(value)

    /** Gives the number of rows updated. */
    suspend fun update(value: PaymentMethod): Int = dao.update(value)

    /** Gives the number of rows deleted. */
    suspend fun delete(value: PaymentMethod): Int = dao.delete(value)
}
