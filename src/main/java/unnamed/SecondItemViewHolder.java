package unnamed;

import android.view.View;

/**
 * Row holder of the expense list's second row layout (layout_expense_second). A tap opens the
 * detail and a long press offers the row's actions, both at the row's current position.
 */
public final class SecondItemViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final ExpenseAdapter adapter;
    public final ExpenseItemBinding itemBinding;

    public SecondItemViewHolder(ExpenseAdapter adapter, ExpenseItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.itemBinding = binding;
        binding.root.setOnClickListener(this);
        binding.root.setLongClickable(true);
        binding.root.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View view) {
        adapter.openExpenseDetail(view, getBindingAdapterPosition());
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.confirmDeleteExpense(view, getBindingAdapterPosition());
        return true;
    }
}
