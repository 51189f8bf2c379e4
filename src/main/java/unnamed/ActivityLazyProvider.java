package unnamed;

import androidx.activity.ComponentActivity;

/** View model producers of CreateOrEditInvoiceInfoActivity (see ActivityViewModelParts). */
public final class ActivityLazyProvider extends ActivityViewModelParts {

    public ActivityLazyProvider(ComponentActivity activity, int index) {
        super(activity, index);
    }
}
