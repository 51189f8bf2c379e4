package unnamed;

import android.content.Intent;
import android.view.View;

import com.galvenix.invoiceapp.ui.expense.item.CreateOrEditExpenseItemActivity;
import com.galvenix.invoiceapp.ui.expense.item.SelectExpenseItemActivity;

/**
 * The add buttons of the expense item pick list (kind 0 the empty state's, 1 the bottom bar's):
 * both open the item editor for a new item of the business, for the expense being edited.
 */
public final class SelectExpenseItemClickListener implements View.OnClickListener {
    public final SelectExpenseItemActivity activity;
    public final int kind;

    public SelectExpenseItemClickListener(SelectExpenseItemActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CreateOrEditExpenseItemActivity.class);
        intent.putExtra("business", activity.business);
        intent.putExtra("from_doc_screen", activity.getIntent().getBooleanExtra("from_doc_screen", false));
        activity.launcher.launch(intent);
    }
}
