/*
 * Adds no logic of its own; the payment method pick activity and its index go unchanged to
 * ActivityViewModelParts.
 */
package unnamed;

import com.galvenix.invoiceapp.ui.document.payment.PaymentMethodSelectActivity;

/** View model producers of PaymentMethodSelectActivity (see ActivityViewModelParts). */
public final class SelectViewModelProducer extends ActivityViewModelParts {

    public SelectViewModelProducer(PaymentMethodSelectActivity activity, int index) {
        super(activity, index);
    }
}
