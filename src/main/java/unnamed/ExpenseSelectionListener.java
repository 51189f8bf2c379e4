package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.ui.expense.ExpensesActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** The expense list's search opening (kind 0: the new-expense button steps aside) and closing (kind 1). */
public final class ExpenseSelectionListener implements Provider2 {
    public final ExpensesActivity activity;
    public final int kind;

    public ExpenseSelectionListener(ExpensesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object get() {
        ((FloatingActionButton) activity.binding.firstValue).setVisibility(kind == 0 ? View.GONE : View.VISIBLE);
        return kotlin.Unit.INSTANCE;
    }
}
