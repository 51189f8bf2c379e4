package unnamed;

import android.content.Intent;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem;
import com.galvenix.invoiceapp.ui.expense.item.CreateOrEditExpenseItemActivity;
import com.galvenix.invoiceapp.ui.expense.item.ExpenseItemActivity;

/**
 * The expense item list's handlers; kind picks one. 0 filters the list by the search text, 1 takes
 * the selected business and loads its items, 2 opens a tapped item in the item editor.
 */
public final class ExpenseItemEventHandler implements Function1Callback<Object, Object> {
    public final ExpenseItemActivity activity;
    public final int kind;

    public ExpenseItemEventHandler(ExpenseItemActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                if (activity.adapter != null) {
                    activity.adapter.getFilter().filter((String) value);
                }
                break;
            case 1:
                if (value != null) {
                    activity.business = (Business) value;
                    activity.observeExpenseItems();
                }
                break;
            default:
                Intent intent = new Intent(activity, CreateOrEditExpenseItemActivity.class);
                intent.putExtra("business", activity.business);
                intent.putExtra("item", (ExpenseItem) value);
                activity.launcher.launch(intent);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
