package unnamed;

import android.content.Intent;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem;
import com.galvenix.invoiceapp.ui.expense.item.CreateOrEditExpenseItemActivity;
import com.galvenix.invoiceapp.ui.expense.item.SelectExpenseItemActivity;

/**
 * Takes the item picked in the expense item pick list to the item editor, with the business and
 * the flags the pick screen was opened with, so its price and quantity can be set before it goes
 * back to the expense.
 */
public final class SelectExpenseItemActionHandler implements Function1Callback<Object, Object> {
    public final Business business;
    public final boolean editDocItem;
    public final boolean fromDocScreen;
    public final SelectExpenseItemActivity activity;

    public SelectExpenseItemActionHandler(Business business, boolean editDocItem, boolean fromDocScreen, SelectExpenseItemActivity activity) {
        this.business = business;
        this.editDocItem = editDocItem;
        this.fromDocScreen = fromDocScreen;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        Intent intent = new Intent(activity, CreateOrEditExpenseItemActivity.class);
        intent.putExtra("business", business);
        intent.putExtra("item", (ExpenseItem) value);
        intent.putExtra("from_doc_screen", fromDocScreen);
        intent.putExtra("edit_doc_item", editDocItem);
        activity.launcher.launch(intent);
        return kotlin.Unit.INSTANCE;
    }
}
