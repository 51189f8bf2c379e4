package unnamed;

import com.galvenix.invoiceapp.ui.expense.ExpenseDetailActivity;

/** View model producers of ExpenseDetailActivity (see ActivityViewModelParts). */
public final class ViewModelProducers extends ActivityViewModelParts {

    public ViewModelProducers(ExpenseDetailActivity activity, int index) {
        super(activity, index);
    }
}
