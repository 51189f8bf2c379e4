/*
 * Hands a click on either add button of the payment method pick screen straight to the activity;
 * the clicked view is never read, so any view can carry this listener.
 */
package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.ui.document.payment.PaymentMethodSelectActivity;

/** The add buttons of PaymentMethodSelectActivity: both kinds open the create dialog. */
public final class SelectClickListener implements View.OnClickListener {
    public final PaymentMethodSelectActivity activity;
    public final int kind;

    public SelectClickListener(PaymentMethodSelectActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.addPaymentMethod();
    }
}
