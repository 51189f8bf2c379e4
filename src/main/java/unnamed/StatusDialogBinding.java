/*
 * Holds the invoice status dialog's views, found once by id in the inflated layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

/** Binding of dialog_invoice_status: the status choice, the partly-paid amount and save. */
public final class StatusDialogBinding {
    public final LinearLayout root;
    public final RadioGroup statusGroup;
    public final View amountInputLayout;
    /**
     * Both amount views are typed as plain View, so reading their text or setting an error needs a
     * cast first.
     */
    public final View amountInput;
    public final View saveButton;

    public StatusDialogBinding(LinearLayout root) {
        this.root = root;
        this.statusGroup = root.findViewById(R.id.rgInvoiceStatus);
        this.amountInputLayout = root.findViewById(R.id.tilPaidAmount);
        this.amountInput = root.findViewById(R.id.etPaidAmount);
        this.saveButton = root.findViewById(R.id.btnSaveStatus);
    }

    public static StatusDialogBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied; the cast fails
        // unless the layout's root is a LinearLayout.
        return new StatusDialogBinding((LinearLayout) inflater.inflate(R.layout.dialog_invoice_status, null, false));
    }
}
