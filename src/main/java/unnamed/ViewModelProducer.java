package unnamed;

import com.galvenix.invoiceapp.ui.document.payment.PaymentMethodActivity;

/** View model producers of PaymentMethodActivity (see ActivityViewModelParts). */
public final class ViewModelProducer extends ActivityViewModelParts {

    public ViewModelProducer(PaymentMethodActivity activity, int index) {
        super(activity, index);
    }
}
