package unnamed;

import android.view.Menu;
import android.widget.PopupMenu;

import com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.expense.item.ExpenseItemActivity;

/** A row of the expense item list (ExpenseVendorAdapter mode 0): a tap opens the item, its more icon the edit/delete menu. */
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
        // The row's more icon: its edit and delete menu, answered by MenuActionHandler case 1.
        binding.second.setOnClickListener(v -> {
            int position = getBindingAdapterPosition();
            if (position < 0) {
                return;
            }
            PopupMenu popup = new PopupMenu(v.getContext(), v);
            popup.getMenu().add(Menu.NONE, R.id.action_edit, 0, R.string.text_edit);
            popup.getMenu().add(Menu.NONE, R.id.action_delete, 1, R.string.text_delete);
            MenuActionHandler handler = new MenuActionHandler(position, 1, adapter);
            popup.setOnMenuItemClickListener(menuItem -> {
                handler.invoke(menuItem);
                return true;
            });
            popup.show();
        });
    }
}
