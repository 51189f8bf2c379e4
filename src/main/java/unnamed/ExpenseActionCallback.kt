package unnamed

import com.galvenix.invoiceapp.ui.expense.CreateOrEditExpenseActivity

/**
 * The expense editor's closing step once a save is complete (kind 2, the only one made): the
 * editor hands the saved expense back to its caller and finishes.
 */
class ExpenseActionCallback(val activity: CreateOrEditExpenseActivity, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        activity.finishWithResult()
    }
}
