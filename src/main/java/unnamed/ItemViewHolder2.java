/*
 * Holds an expense item binding and forwards taps on its root view to the ExpenseAdapter. A click
 * opens the expense detail, and a long click asks to confirm deletion. Both pass the clicked view
 * and the current binding adapter position.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder2 extends BaseViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final ExpenseAdapter listener;
  public final ExpenseItemBinding itemBinding;

    public ItemViewHolder2(ExpenseAdapter listener, ExpenseItemBinding binding) {
        super(binding.root);
        View root = binding.root;
        this.itemBinding = binding;
        root.setOnClickListener(this);
        root.setLongClickable(true);
        root.setOnLongClickListener(this);
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        this.listener.openExpenseDetail(view, this.getBindingAdapterPosition());
    }

    @Override
    public final boolean onLongClick(View view) {
        this.listener.confirmDeleteExpense(view, this.getBindingAdapterPosition());
        // Returning true consumes the long press, so a click is not also delivered for the same
        // touch.
        return true;
    }

}
