package unnamed;

import android.content.Intent;

import com.galvenix.invoiceapp.data.models.expensedata.Expense;
import com.galvenix.invoiceapp.ui.expense.CreateOrEditExpenseActivity;
import com.galvenix.invoiceapp.ui.expense.ExpensesActivity;

import kotlin.jvm.functions.Function1;

/**
 * The action chosen for an expense row of the expense list (kind 3): 0 duplicate (the editor opens
 * on a copy; free users only under their expense limit), 1 archive and 2 delete, each after confirmation.
 * The list reloads after archive and delete.
 */
public final class PositionedCallback implements Function1<Object, Object> {
    public final int position;
    public final int kind;
    public final ExpensesActivity activity;
    public final Expense expense;

    public PositionedCallback(int position, int kind, ExpensesActivity activity, Expense expense) {
        this.position = position;
        this.kind = kind;
        this.activity = activity;
        this.expense = expense;
    }

    @Override
    public Object invoke(Object chosen) {
        int action = (Integer) chosen;
        if (action == 0) {
            if (activity.getViewModel().canCreateExpense()) {
                Intent intent = new Intent(activity, CreateOrEditExpenseActivity.class);
                intent.putExtra("expense", expense.duplicate());
                intent.putExtra("copy_expense_request", true);
                activity.attachmentLauncher.launch(intent);
            } else {
                activity.getSecondaryViewModel().showUpgrade(false);
            }
        } else if (action == 1) {
            new CaseDispatcher(27, activity, expense).invoke();
        } else {
            ConfirmDialogs.confirm(activity, new DeleteConfirmationTask(activity, expense, position, expense.getExpenseId(), 2));
        }
        return kotlin.Unit.INSTANCE;
    }
}
