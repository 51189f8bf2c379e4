/*
 * Keeps the expense-item form's views in final fields. The single constructor fills these once
 * from the caller's arguments, so nothing here looks views up or can swap them later. getRoot
 * returns the LinearLayout root widened to View.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/** The views of activity_create_expense_item, bound by CreateOrEditExpenseItemActivity. */
public final class ActivityCreateExpenseItemBinding {
    public final LinearLayout root;
    public final TextInputEditText discountInput;
    public final MaterialAutoCompleteTextView discountTypeInput;
    public final TextInputEditText costInput;
    public final TextInputEditText descriptionInput;
    public final TextInputEditText nameInput;
    public final TextInputEditText quantityInput;
    public final TextInputEditText taxInput;
    public final MaterialAutoCompleteTextView unitInput;
    /**
     * dividerHolder and toolbarDelegate are binding wrappers rather than views. The divider and
     * toolbar views are reached through these wrappers, not through fields of this class.
     */
    public final IncludeDividerBinding dividerHolder;
    public final TypedDelegate toolbarDelegate;
    public final LinearLayout amountLayout;
    public final LinearLayout discountLayout;
    /**
     * The cost, quantity and tax inputs each have a TextInputLayout beside them, which is where
     * field-level state such as errors would be set. The discount, name and description inputs
     * have no layout field here.
     */
    public final TextInputLayout costLayout;
    public final TextInputLayout quantityLayout;
    public final TextInputLayout taxLayout;
    /**
     * amountText is a plain TextView while taxInfoText is a MaterialTextView, so only TextView
     * methods are available on the amount.
     */
    public final TextView amountText;
    public final MaterialTextView taxInfoText;

    public ActivityCreateExpenseItemBinding(LinearLayout root, TextInputEditText discountInput,
            MaterialAutoCompleteTextView discountTypeInput, TextInputEditText costInput,
            TextInputEditText descriptionInput, TextInputEditText nameInput,
            TextInputEditText quantityInput, TextInputEditText taxInput,
            MaterialAutoCompleteTextView unitInput, IncludeDividerBinding dividerHolder,
            TypedDelegate toolbarDelegate, LinearLayout amountLayout, LinearLayout discountLayout,
            TextInputLayout costLayout, TextInputLayout quantityLayout, TextInputLayout taxLayout,
            TextView amountText, MaterialTextView taxInfoText) {
        // Stores each argument without checks. Because every field is final, a null argument
        // leaves that field null for the life of the binding.
        this.root = root;
        this.discountInput = discountInput;
        this.discountTypeInput = discountTypeInput;
        this.costInput = costInput;
        this.descriptionInput = descriptionInput;
        this.nameInput = nameInput;
        this.quantityInput = quantityInput;
        this.taxInput = taxInput;
        this.unitInput = unitInput;
        this.dividerHolder = dividerHolder;
        this.toolbarDelegate = toolbarDelegate;
        this.amountLayout = amountLayout;
        this.discountLayout = discountLayout;
        this.costLayout = costLayout;
        this.quantityLayout = quantityLayout;
        this.taxLayout = taxLayout;
        this.amountText = amountText;
        this.taxInfoText = taxInfoText;
    }

    /**
     * Returns the LinearLayout root as a View; callers needing LinearLayout methods can read the
     * root field directly instead.
     */
    public View getRoot() {
        return root;
    }
}
