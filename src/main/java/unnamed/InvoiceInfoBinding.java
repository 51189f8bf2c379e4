/*
 * Holds the create-info screen's views under two sets of names. One set is the invoice names
 * passed to the constructor, and the other is aliases assigned from them, so the invoice and
 * estimate screens and their handlers can share one binding class.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of activity_create_invoice_info and activity_create_estimate_info (the same views), built
 * inline by each activity. includeToolbar is the wrapped toolbar (TypedDelegate of kind 14). The
 * estimate screen reads the views under its own names (toolbar, dueDate, dueDays, estimateNoTitle,
 * estimateTitle, estimateToLabel, issueDate, poNumber); handlers read the number field as
 * invoiceNumberField or numberLayout.
 */
public class InvoiceInfoBinding {
    public final LinearLayout root;
    public final TextInputEditText etInvoiceNumber;
    public final Object includeToolbar;
    public final TextInputEditText tvDueDate;
    public final MaterialAutoCompleteTextView tvDueDays;
    public final TextInputEditText tvInvoiceNoTitle;
    public final TextInputEditText tvInvoiceTitle;
    public final TextInputEditText tvInvoiceToLabel;
    public final TextInputEditText tvIssueDate;
    public final TextInputEditText tvPONumber;
    /**
     * From here down every field is an alias holding exactly the same object as an earlier field,
     * so text written through either name changes the same view.
     */
    public final TextInputEditText invoiceNumberField;
    /**
     * numberLayout is also etInvoiceNumber, the same edit text object as invoiceNumberField.
     */
    public final TextInputEditText numberLayout;
    public final Object toolbar;
    public final TextInputEditText dueDate;
    public final MaterialAutoCompleteTextView dueDays;
    public final TextInputEditText estimateNoTitle;
    public final TextInputEditText estimateTitle;
    public final TextInputEditText estimateToLabel;
    public final TextInputEditText issueDate;
    public final TextInputEditText poNumber;

    /**
     * All ten arguments are stored as given and then copied into the aliases. Because every field
     * is final, an alias can never drift from its original. A view added to the layout needs a
     * parameter and a field, plus an alias assignment if the estimate screen reads it.
     */
    public InvoiceInfoBinding(LinearLayout root, TextInputEditText etInvoiceNumber, Object includeToolbar, TextInputEditText tvDueDate, MaterialAutoCompleteTextView tvDueDays, TextInputEditText tvInvoiceNoTitle, TextInputEditText tvInvoiceTitle, TextInputEditText tvInvoiceToLabel, TextInputEditText tvIssueDate, TextInputEditText tvPONumber) {
        this.root = root;
        this.etInvoiceNumber = etInvoiceNumber;
        this.includeToolbar = includeToolbar;
        this.tvDueDate = tvDueDate;
        this.tvDueDays = tvDueDays;
        this.tvInvoiceNoTitle = tvInvoiceNoTitle;
        this.tvInvoiceTitle = tvInvoiceTitle;
        this.tvInvoiceToLabel = tvInvoiceToLabel;
        this.tvIssueDate = tvIssueDate;
        this.tvPONumber = tvPONumber;
        this.invoiceNumberField = etInvoiceNumber;
        this.numberLayout = etInvoiceNumber;
        this.toolbar = includeToolbar;
        this.dueDate = tvDueDate;
        this.dueDays = tvDueDays;
        this.estimateNoTitle = tvInvoiceNoTitle;
        this.estimateTitle = tvInvoiceTitle;
        this.estimateToLabel = tvInvoiceToLabel;
        this.issueDate = tvIssueDate;
        this.poNumber = tvPONumber;
    }

    /**
     * Root of the layout, exactly as passed in.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
