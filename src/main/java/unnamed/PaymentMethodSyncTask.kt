package unnamed

import com.galvenix.invoiceapp.data.models.document.PaymentMethod

// Runs the payment method change selected by index in a database transaction and posts the result
class PaymentMethodSyncTask(
    private val callback: LiveEvent<Any?>,
    private val repository: PaymentMethodViewModel,
    private val paymentMethod: PaymentMethod,
    private val index: Int
) {
    /**
     * Runs SyncPaymentMethod for index inside a transaction on the payment method database, then
     * posts its result.
     */
    suspend fun run() {
        val paymentMethodDao = repository.holder.paymentMethodDao
        val result = runInTransaction(
            paymentMethodDao.database,
            false,
            true,
            SyncPaymentMethod(paymentMethodDao, paymentMethod, index)
        )
        callback.post(result)
    }
}
