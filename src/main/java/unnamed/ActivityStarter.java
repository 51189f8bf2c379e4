package unnamed;

import android.content.Intent;

import com.galvenix.invoiceapp.ui.expense.ExpensesActivity;

/**
 * Opens a screen on the expense a list row chose (its "expense" extra), through the list's own
 * launcher, so the list reloads once that screen changed something.
 */
public final class ActivityStarter {
    private ActivityStarter() {
    }

    public static void start(ExpensesActivity activity, Class<?> screen) {
        Intent intent = new Intent(activity, screen);
        intent.putExtra("expense", activity.selectedExpense);
        activity.photoLauncher.launch(intent);
    }

    @SuppressWarnings("unchecked")
    public static void start(ArchiveExpensesFragment fragment, Class<?> screen) {
        Intent intent = new Intent(fragment.requireContext(), screen);
        intent.putExtra("expense", fragment.expense);
        fragment.archiveLauncher.launch(intent);
    }
}
