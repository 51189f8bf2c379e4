/*
 * Confirmation dialog that archives or unarchives the open expense. The constructor picks the
 * title and confirm label from mode: 1 gives the unarchive strings and any other value gives the
 * archive strings. On confirm, n() launches an ExpenseJob for the current expense id in the view
 * model's scope. It then observes the job's LiveEvent with an ActionDispatcher that holds the
 * message and this dialog. m() only dismisses.
 */
package unnamed;

import android.text.Spanned;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.expense.ExpenseDetailActivity;

public final class ArchiveToggleDialog extends ConfirmDialog {
    public final String message;
    public final ExpenseDetailActivity activity;
    public final int mode;

    public ArchiveToggleDialog(ExpenseDetailActivity activity, String message, Spanned html, int mode) {
        super(activity,
                mode == 1 ? R.string.text_unarchive_expense : R.string.text_archive_expense,
                html,
                mode == 1 ? R.string.text_unarchive : R.string.text_archive,
                R.string.text_cancel,
                true);
        this.mode = mode;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void m() {
        // Both branches dismiss, so mode makes no difference to this action.
        switch (this.mode) {
            case 0:
                dismissDialog();
                return;
            default:
                dismissDialog();
                return;
        }
    }

    @Override
    public final void n() {
        int mode = this.mode;
        String message = this.message;
        ExpenseDetailActivity expenseActivity = this.activity;
        // Case 0 builds the job with variant 0 and dispatcher case 22. Any other mode, including
        // 1, uses job variant 6 and dispatcher case 23.
        switch (mode) {
            case 0:
                int result = ExpenseDetailActivity.DEFAULT_MODE;
                ExpenseViewModel model = expenseActivity.getExpenseViewModel();
                long id = expenseActivity.expense.getExpenseId();
                // The event is created before the launch so the same instance goes to the job and
                // to the observer below.
                LiveEvent completionEvent = new LiveEvent();
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(model), null, null,
                        new ExpenseJob(completionEvent, model, id, null, 0), 3);
                ActionDispatcher toastAction = new ActionDispatcher(expenseActivity, message, this, 22);
                // The observer is registered with the activity as owner right after the launch.
                // The callback reaches the dispatcher only through this event.
                completionEvent.observe(expenseActivity, new ActionConsumer(0, toastAction));
                return;
            default:
                int result1 = ExpenseDetailActivity.DEFAULT_MODE;
                ExpenseViewModel model1 = expenseActivity.getExpenseViewModel();
                long id1 = expenseActivity.expense.getExpenseId();
                LiveEvent completionEvent1 = new LiveEvent();
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(model1), null, null,
                        new ExpenseJob(completionEvent1, model1, id1, null, 6), 3);
                ActionDispatcher toastAction1 = new ActionDispatcher(expenseActivity, message, this, 23);
                completionEvent1.observe(expenseActivity, new ActionConsumer(0, toastAction1));
                return;
        }
    }
}
