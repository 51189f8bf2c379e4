package unnamed;

import kotlin.jvm.functions.Function0;
import com.galvenix.invoiceapp.ui.expense.CreateOrEditExpenseActivity;

/**
 * Steps of the expense editor run later by other parts: kind 0 is the last step of saveExpense
 * (store the expense, then ExpenseEditCallback 9 handles the saved id); kind 1 is the receipts
 * list's add tile (the gallery or camera picker).
 */
public final class ExpenseStep implements Function0<Object> {
    public final CreateOrEditExpenseActivity activity;
    public final int kind;

    public ExpenseStep(CreateOrEditExpenseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        CreateOrEditExpenseActivity activity = this.activity;
        if (this.kind == 0) {
            long savedId = activity.getExpenseViewModel().saveExpense(activity.expense);
            new ExpenseEditCallback(activity, 9).invoke(savedId);
        } else {
            activity.showReceiptSourcePicker();
        }
        return kotlin.Unit.INSTANCE;
    }
}
