package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galvenix.invoiceapp.data.models.expensedata.Expense;
import com.galvenix.invoiceapp.ui.expense.ExpenseDetailActivity;

/**
 * The results of the screens the expense detail starts. 0, the expense editor: the edited expense
 * is shown and handed on to the list. 1, the editor of a copy: the list gets the result and the
 * detail stays, as the estimate and delivery-note details do.
 */
public final class ResultCallbacks implements ActivityResultCallback<ActivityResult> {
    public final ExpenseDetailActivity activity;
    public final int kind;

    public ResultCallbacks(ExpenseDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != android.app.Activity.RESULT_OK) {
            return;
        }
        Intent data = result.getData();
        if (kind == 0) {
            Expense edited = data != null ? (Expense) CommonUtils.getParcelableFromIntent(data, "expense", Expense.class) : null;
            if (edited != null) {
                activity.expense = edited;
                activity.bindExpenseDetails();
            }
            activity.setResult(android.app.Activity.RESULT_OK, data);
            return;
        }
        activity.setResult(android.app.Activity.RESULT_OK, data);
    }
}
