/*
 * Wires each picker row so a tap reads the item at its current adapter position and passes it to
 * the host activity's ExpenseItemViewModel.
 */
package unnamed;

import com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem;
import com.galvenix.invoiceapp.ui.expense.item.SelectExpenseItemActivity;

import androidx.lifecycle.ViewModelProvider;

/** A row of the expense item picker (ExpenseVendorAdapter mode 1): a tap picks the item. */
public final class ExpenseSelectViewHolder extends BaseViewHolder {
    public final ExpenseVendorAdapter adapter;
    public final TextPairBinding binding;

    public ExpenseSelectViewHolder(ExpenseVendorAdapter adapter, TextPairBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        binding.root.setOnClickListener(v -> {
            int position = getBindingAdapterPosition();
            // getBindingAdapterPosition gives -1 when the row is no longer bound, so such a tap is
            // ignored.
            if (position >= 0) {
                SelectExpenseItemActivity activity = (SelectExpenseItemActivity) adapter.activity;
                // ViewModelProvider on the activity returns its activity-scoped view model, shared
                // by everything using that activity's store.
                new ViewModelProvider(activity).get(ExpenseItemViewModel.class).select((ExpenseItem) adapter.items.get(position));
            }
        });
    }
}
