package unnamed;

import android.content.Intent;

import com.galvenix.invoiceapp.data.models.expensedata.Expense;
import com.galvenix.invoiceapp.ui.expense.CreateOrEditExpenseActivity;

import kotlin.jvm.functions.Function1;

/**
 * The action chosen for an expense row of the archive (kind 6): 0 duplicate (the editor opens on a
 * copy; free users only under their expense limit, as from the list), 1 unarchive after the
 * question (the expense goes back to the list and the archive reloads).
 */
public final class MultiCallback implements Function1<Object, Object> {
    public final int kind;
    public final ArchiveExpensesFragment fragment;
    public final Expense expense;

    public MultiCallback(int kind, ArchiveExpensesFragment fragment, Expense expense) {
        this.kind = kind;
        this.fragment = fragment;
        this.expense = expense;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object chosen) {
        if ((Integer) chosen == 0) {
            if (fragment.getPreferences().canCreateExpense()) {
                Intent intent = new Intent(fragment.requireContext(), CreateOrEditExpenseActivity.class);
                intent.putExtra("expense", expense.duplicate());
                intent.putExtra("copy_expense_request", true);
                fragment.unarchiveLauncher.launch(intent);
            } else {
                fragment.getMainViewModel().showUpgrade(false);
            }
        } else {
            new CaseDispatcher(5, fragment, expense).invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
