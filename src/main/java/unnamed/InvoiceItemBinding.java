package unnamed;

import android.view.View;
import android.widget.TextView;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * One invoice row of the invoice list (layout_invoice, or layout_invoice_second for the other
 * view type): number, client, amount, issue date, status line, balance and the status button,
 * which is also the row's button.
 */
public final class InvoiceItemBinding {
    public final View root;
    public final View button;
    public final TextView textInvoiceNumber;
    public final TextView textClientName;
    public final TextView textAmount;
    public final TextView textIssueDate;
    public final MaterialTextView textStatus;
    public final MaterialTextView textBalance;
    public final MaterialButton buttonStatus;

    private InvoiceItemBinding(View root) {
        this.root = root;
        this.textInvoiceNumber = root.findViewById(R.id.textInvoiceNumber);
        this.textClientName = root.findViewById(R.id.textClientName);
        this.textAmount = root.findViewById(R.id.textAmount);
        this.textIssueDate = root.findViewById(R.id.textIssueDate);
        this.textStatus = root.findViewById(R.id.textStatus);
        this.textBalance = root.findViewById(R.id.textBalance);
        this.buttonStatus = root.findViewById(R.id.buttonStatus);
        this.button = this.buttonStatus;
    }

    public static InvoiceItemBinding bind(View root) {
        return new InvoiceItemBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
