/*
 * Builds the status dialog in its constructor: it inflates the layout, labels the title, radio
 * buttons and save button, checks the radio of the invoice's current status and fills in the
 * stored amount for a partly paid invoice. The selectedStatus field is the state the parts share:
 * the radio listener rewrites it, showAmount reads it to show or hide the amount field, and the
 * save listener is handed this dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.textfield.TextInputEditText;

import java.math.BigDecimal;

/**
 * Marks an invoice as unpaid, paid or partially paid. Save is checked by AttachmentClickListener
 * (type 0): a partial payment must lie above zero and below the total; the callback then receives
 * the status and the amount.
 */
public final class InvoiceStatusDialog extends Dialog {
    public final Invoice invoice;
    public final AmountFormatter amountFormatter;
    public final StatusDialogBinding binding;
    /**
     * Starts as the invoice's status and then follows the radio group; it is public, so the save
     * listener given this dialog can read it.
     */
    public Invoice.InvoiceStatus selectedStatus;

    public InvoiceStatusDialog(Context context, Invoice invoice, AmountFormatter amountFormatter, SuspendFunction2 callback) {
        super(context, R.style.MaterialAlertDialogTheme);
        this.invoice = invoice;
        this.amountFormatter = amountFormatter;
        this.selectedStatus = invoice.getInvoiceStatus();
        this.binding = StatusDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        RadioGroup group = binding.statusGroup;
        ((TextView) binding.root.findViewById(R.id.tvStatusTitle)).setText(R.string.text_mark_as);
        ((RadioButton) group.findViewById(R.id.rbUnpaid)).setText(R.string.text_unpaid);
        ((RadioButton) group.findViewById(R.id.rbPaid)).setText(R.string.text_paid);
        ((RadioButton) group.findViewById(R.id.rbPartiallyPaid)).setText(R.string.text_paid_partially);
        ((Button) binding.saveButton).setText(R.string.text_save);
        // An enum switch throws NullPointerException on null, so the invoice must carry a status;
        // UNPAID and any other constant check the unpaid radio.
        switch (selectedStatus) {
            case PAID:
                group.check(R.id.rbPaid);
                break;
            case PARTIALLY_PAID:
                group.check(R.id.rbPartiallyPaid);
                break;
            default:
                group.check(R.id.rbUnpaid);
                break;
        }
        // The current partial amount is offered again when the invoice is already partly paid.
        if (selectedStatus == Invoice.InvoiceStatus.PARTIALLY_PAID) {
            ((TextInputEditText) binding.amountInput).setText(invoice.getPartiallyPaidAmount().toPlainString());
        }
        // Runs once before the listener exists, so the field's first visibility matches the status
        // checked above.
        showAmount();
        // Registered after the first check, so only the user's changes reach it; each change sets
        // the status again and then updates the field.
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == R.id.rbPaid) {
                selectedStatus = Invoice.InvoiceStatus.PAID;
            } else if (checkedId == R.id.rbPartiallyPaid) {
                selectedStatus = Invoice.InvoiceStatus.PARTIALLY_PAID;
            } else {
                // Any other id, including -1 when nothing is checked, counts as unpaid.
                selectedStatus = Invoice.InvoiceStatus.UNPAID;
            }
            showAmount();
        });
        binding.saveButton.setOnClickListener(new AttachmentClickListener(this, context, callback, 0));
    }

    /** The amount field is only for a partial payment. */
    private void showAmount() {
        // GONE collapses the field's space. Switching from partly paid to paid hides the field but
        // keeps its text.
        binding.amountInputLayout.setVisibility(selectedStatus == Invoice.InvoiceStatus.PARTIALLY_PAID ? View.VISIBLE : View.GONE);
    }
}
