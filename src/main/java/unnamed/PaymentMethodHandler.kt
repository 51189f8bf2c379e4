/*
 * Handles the two steps of adding a payment method: variant 0 asks the activity's view model to
 * insert it and observes the result with a variant 1 handler, which receives the new id and
 * appends a copy to the adapter.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.document.PaymentMethod
import com.galvenix.invoiceapp.ui.document.payment.PaymentMethodActivity

class PaymentMethodHandler(
    private val payment_method_activity: PaymentMethodActivity,
    private val paymentMethod: PaymentMethod,
    private val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        if (variant == 0) {
            t as PaymentMethod
            payment_method_activity.viewModel.value.insert(paymentMethod).observe(
                payment_method_activity,
                ActionConsumer(11, PaymentMethodHandler(payment_method_activity, paymentMethod, 1)),
            )
        } else {
            // The observed value must be a Long id.
            val t_ = t as Long
            val adapter = payment_method_activity.adapter
            // The list gets a copy carrying the inserted id, then the whole list
            // is redrawn.
            adapter.items.add(paymentMethod.copy(paymentId = t_)); adapter.notifyDataSetChanged(); payment_method_activity.updateEmptyState()
        }
    }
}
