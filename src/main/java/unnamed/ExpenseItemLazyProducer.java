package unnamed;

import com.galvenix.invoiceapp.ui.expense.item.ExpenseItemActivity;

/** View model producers of ExpenseItemActivity (see ActivityViewModelParts). */
public final class ExpenseItemLazyProducer extends ActivityViewModelParts {

    public ExpenseItemLazyProducer(ExpenseItemActivity activity, int index) {
        super(activity, index);
    }
}
