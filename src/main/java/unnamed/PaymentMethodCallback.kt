/*
 * Adds a payment method in two steps. With caseId 0 it saves method through the activity's view
 * model and observes that save, with the activity as lifecycle owner, using a new callback in case
 * 1. Case 1 takes the saved id, inserts a selected copy at the top of the list and refreshes the
 * list and empty state.
 */
package unnamed

import com.galvenix.invoiceapp.data.models.document.PaymentMethod
import com.galvenix.invoiceapp.ui.document.payment.PaymentMethodSelectActivity

class PaymentMethodCallback(
    private final val activity: PaymentMethodSelectActivity,
    private final val method: PaymentMethod,
    private final val caseId: Int
) : Function1<Any?, Unit> {

    override fun invoke(o: Any?) {
        when (caseId) {
            0 -> {
                val saved = o as PaymentMethod
                activity.viewModel.value.save(method).observe(
                    activity,
                    ActionConsumer(12, PaymentMethodCallback(activity, method, 1))
                )
            }
            else -> {
                // In case 1 the value must be a Long; anything else throws ClassCastException.
                val id = o as Long
                // New entries go to the top of the list.
                activity.adapter.items.add(0, method.copy(paymentId = id, isSelected = true))
                activity.adapter.notifyDataSetChanged()
                activity.updateEmptyState()
            }
        }
    }
}
