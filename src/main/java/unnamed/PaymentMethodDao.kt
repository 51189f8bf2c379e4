/*
 * Reads and writes payment_methods rows for one business through TableDao's query, insert, update
 * and delete helpers. values maps a PaymentMethod to columns, and toPaymentMethod maps a cursor
 * row back.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import com.galvenix.invoiceapp.data.models.document.PaymentMethod

/** The payment methods' DAO (table payment_methods). */
class PaymentMethodDao(db: AppDatabase) : TableDao(db) {
    /**
     * Newest first, by updated_at rather than created_at.
     */
    fun getPaymentMethods(businessId: Long): List<PaymentMethod> =
        query("SELECT * FROM payment_methods WHERE payment_business_id=? ORDER BY updated_at DESC", businessId) { it.toPaymentMethod() }

    fun insert(method: PaymentMethod): Long = insert("payment_methods", "payment_id", values(method))

    /**
     * Update and delete match rows on payment_id.
     */
    fun update(method: PaymentMethod): Int = update("payment_methods", "payment_id", values(method))

    fun delete(method: PaymentMethod): Int = delete("payment_methods", "payment_id", method.paymentId)

    private fun values(method: PaymentMethod) = ContentValues().apply {
        put("payment_id", method.paymentId)
        put("payment_business_id", method.paymentBusinessId)
        // Booleans are stored as 1 or 0 and read back with flag.
        put("is_selected", if (method.isSelected) 1 else 0)
        put("payment_method_desc", method.paymentMethodDesc)
        put("created_at", method.createdOn)
        put("updated_at", method.updatedOn)
    }

    private fun Cursor.toPaymentMethod() = PaymentMethod(
        paymentId = long("payment_id"), paymentBusinessId = long("payment_business_id"), isSelected = flag("is_selected"),
        paymentMethodDesc = text("payment_method_desc"), createdOn = long("created_at"), updatedOn = long("updated_at")
    )
}
