/*
 * Supplies one of three view-model objects from an ExpensesActivity, picked by the index given at
 * construction.
 */
package unnamed;

import com.galvenix.invoiceapp.ui.expense.ExpensesActivity;

// Returns one of three values from the activity, chosen by the index modulo three.
public final class ExpensesTabSupplier extends LambdaBase implements Provider2 {
    public final int index;
    public final ExpensesActivity activity;

    public ExpensesTabSupplier(ExpensesActivity activity, int i) {
        super(0);
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        int i = this.index;
        // Indexes 0, 3, 6, 9 and 12 give the default factory and 1, 4, 7, 10 and 13 give the
        // ViewModelStore; every other index, such as 2, 14, 15 or -1, gives the creation extras.
        switch (i) {
            case 0:
            case 3:
            case 6:
            case 9:
            case 12:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
            case 4:
            case 7:
            case 10:
            case 13:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
