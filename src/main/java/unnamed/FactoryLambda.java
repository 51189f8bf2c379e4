package unnamed;

import androidx.activity.ComponentActivity;

/** View model producers of CreateOrEditInvoiceActivity (settings and item view models) (see ActivityViewModelParts). */
public final class FactoryLambda extends ActivityViewModelParts {

    public FactoryLambda(ComponentActivity activity, int index) {
        super(activity, index);
    }
}
