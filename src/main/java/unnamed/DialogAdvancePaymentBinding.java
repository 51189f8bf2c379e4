/*
 * Holds the advance payment dialog's root layout and its amount field.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

/** Binding of dialog_advance_payment: the advance amount field. */
public final class DialogAdvancePaymentBinding {
    public final LinearLayout root;
    /**
     * DialogShowListener reads this field's text on save and sets its error when the amount
     * reaches the grand total.
     */
    public final TextInputEditText etAdvance;

    public DialogAdvancePaymentBinding(LinearLayout root, TextInputEditText etAdvance) {
        this.root = root;
        this.etAdvance = etAdvance;
    }
}
