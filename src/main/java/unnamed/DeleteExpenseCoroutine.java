package unnamed;

import com.galvenix.invoiceapp.data.models.expensedata.Expense;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Work launched in the expense view model's scope: kind 1 deletes the expense and posts the number
 * of expenses deleted (1) to the event once done.
 */
public final class DeleteExpenseCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LiveEvent event;
    public final ExpenseViewModel viewModel;
    public final Expense expense;
    public final int kind;

    public DeleteExpenseCoroutine(LiveEvent event, ExpenseViewModel viewModel, Expense expense, Continuation continuation, int kind) {
        this.event = event;
        this.viewModel = viewModel;
        this.expense = expense;
        this.kind = kind;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        viewModel.deleteExpense(expense.getExpenseId());
        event.post(1);
        return Unit.INSTANCE;
    }
}
