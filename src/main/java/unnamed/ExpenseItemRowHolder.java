package unnamed;

import com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem;
import com.galvenix.invoiceapp.ui.expense.item.ExpenseItemActivity;

/** A row of the expense item list (ExpenseVendorAdapter mode 0): a tap opens the item. */
public final class ExpenseItemRowHolder extends BaseViewHolder {
    public final ExpenseVendorAdapter adapter;
    public final MultiViewBinding binding;

    public ExpenseItemRowHolder(ExpenseVendorAdapter adapter, MultiViewBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        binding.root.setOnClickListener(v -> {
            int position = getBindingAdapterPosition();
            if (position >= 0) {
                ((ExpenseItemActivity) adapter.activity).getExpenseViewModel().select((ExpenseItem) adapter.items.get(position));
            }
        });
    }
}
