/*
 * Click listener with two modes. When built with a payment method screen, a click calls that
 * screen's addPaymentMethod and ignores the int. When built with only an int, a click just reads a
 * static field chosen by that int. onClick checks for the screen first, so the int is read only
 * when no screen was given.
 */
package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.ui.backup.AutoBackupActivity;
import com.galvenix.invoiceapp.ui.document.invoices.InvoiceDetailActivity;
import com.galvenix.invoiceapp.ui.document.payment.PaymentMethodActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int target;
    public final PaymentMethodActivity activity;


    public ActivityClickListener(int target) {
        this.target = target;
        this.activity = null;
    }

    /** The payment method screen's add buttons (both kinds open the editor). */
    public ActivityClickListener(PaymentMethodActivity activity, int target) {
        this.target = target;
        this.activity = activity;
    }


    @Override
    public final void onClick(final View view) {
        if (activity != null) {
            activity.addPaymentMethod();
            return;
        }
        // The click only reads a static field of the selected activity.
        switch (target) {
            // Target 0 selects the backup screen's field; every other value selects the invoice
            // detail screen's.
            case 0:
                int i = AutoBackupActivity.DEFAULT_VALUE;
                return;
            default:
                int x = InvoiceDetailActivity.DEFAULT_STATE;
        }
    }
}
