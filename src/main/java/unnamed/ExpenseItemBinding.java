/*
 * Holds the card root and the four text views of one expense list row, so ExpenseAdapter can fill
 * a row's date, amount, number and vendor through fields.
 */
package unnamed;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of layout_expense and layout_expense_second (expense list rows), built inline by
 * ExpenseAdapter.
 */
public class ExpenseItemBinding {
    public final MaterialCardView root;
    public final MaterialTextView tvDate;
    public final MaterialTextView tvExpenseAmount;
    public final MaterialTextView tvExpenseNo;
    public final MaterialTextView tvVendor;

    public ExpenseItemBinding(MaterialCardView root, MaterialTextView tvDate, MaterialTextView tvExpenseAmount, MaterialTextView tvExpenseNo, MaterialTextView tvVendor) {
        this.root = root;
        this.tvDate = tvDate;
        this.tvExpenseAmount = tvExpenseAmount;
        this.tvExpenseNo = tvExpenseNo;
        this.tvVendor = tvVendor;
    }

    /**
     * Returns the same card as the public root field; both name one view.
     */
    public MaterialCardView getRoot() {
        return root;
    }
}
