package unnamed;

import android.content.Intent;
import android.view.View;

import com.galvenix.invoiceapp.ui.expense.item.CreateOrEditExpenseItemActivity;
import com.galvenix.invoiceapp.ui.expense.item.ExpenseItemActivity;

/**
 * The add buttons of the expense item list (kind 0 the empty state's, 1 the bottom bar's): both
 * open the item editor for a new item of the business.
 */
public final class ExpenseItemClickListener implements View.OnClickListener {
    public final ExpenseItemActivity activity;
    public final int kind;

    public ExpenseItemClickListener(ExpenseItemActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CreateOrEditExpenseItemActivity.class);
        intent.putExtra("business", activity.business);
        activity.launcher.launch(intent);
    }
}
