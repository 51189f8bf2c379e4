/*
 * Adds no logic of its own: the activity and index pass unchanged to ActivityViewModelParts, where
 * all the producing happens.
 */
package unnamed;

import com.galvenix.invoiceapp.ui.expense.item.SelectExpenseItemActivity;

/** View model producers of SelectExpenseItemActivity (see ActivityViewModelParts). */
public final class SelectExpenseItemLazyProducer extends ActivityViewModelParts {

    public SelectExpenseItemLazyProducer(SelectExpenseItemActivity activity, int index) {
        super(activity, index);
    }
}
