/*
 * Holds the delivery note info editor's views. Each view except root can be read under two names:
 * the constructor stores its eight arguments and then copies seven of them into alias fields. Both
 * names of a pair point to one view object, so a change made through one shows through the other.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of activity_create_dl_note_info, built inline by CreateOrEditDlNoteInfoActivity.
 * includeToolbar is the wrapped toolbar (TypedDelegate of kind 14); the activity reads the views as
 * toolbar, deliveryToLabel, dlNoteNoTitle, dlNoteTitle, issueDate, poNumber and numberField.
 */
public class DeliveryNoteInfoBinding {
    public final LinearLayout root;
    public final TextInputEditText etDlNoteNumber;
    /**
     * Typed as Object, so callers must cast it before using the toolbar.
     */
    public final Object includeToolbar;
    public final TextInputEditText tvDeliveryToLabel;
    public final TextInputEditText tvDlNoteNoTitle;
    public final TextInputEditText tvDlNoteTitle;
    public final TextInputEditText tvIssueDate;
    public final TextInputEditText tvPONumber;
    public final TextInputEditText numberField;
    public final Object toolbar;
    public final TextInputEditText deliveryToLabel;
    public final TextInputEditText dlNoteNoTitle;
    public final TextInputEditText dlNoteTitle;
    public final TextInputEditText issueDate;
    public final TextInputEditText poNumber;

    public DeliveryNoteInfoBinding(LinearLayout root, TextInputEditText etDlNoteNumber, Object includeToolbar, TextInputEditText tvDeliveryToLabel, TextInputEditText tvDlNoteNoTitle, TextInputEditText tvDlNoteTitle, TextInputEditText tvIssueDate, TextInputEditText tvPONumber) {
        this.root = root;
        this.etDlNoteNumber = etDlNoteNumber;
        this.includeToolbar = includeToolbar;
        this.tvDeliveryToLabel = tvDeliveryToLabel;
        this.tvDlNoteNoTitle = tvDlNoteNoTitle;
        this.tvDlNoteTitle = tvDlNoteTitle;
        this.tvIssueDate = tvIssueDate;
        this.tvPONumber = tvPONumber;
        // The aliases are plain copies of the same references. For example, numberField and
        // etDlNoteNumber are one TextInputEditText, so setting text on either changes the same
        // field.
        this.numberField = etDlNoteNumber;
        this.toolbar = includeToolbar;
        this.deliveryToLabel = tvDeliveryToLabel;
        this.dlNoteNoTitle = tvDlNoteNoTitle;
        this.dlNoteTitle = tvDlNoteTitle;
        this.issueDate = tvIssueDate;
        this.poNumber = tvPONumber;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
