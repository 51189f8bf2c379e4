package unnamed;

import androidx.activity.ComponentActivity;

/** View model producers of InvoiceDetailActivity (see ActivityViewModelParts). */
public final class ActivityLambda extends ActivityViewModelParts {

    public ActivityLambda(ComponentActivity activity, int index) {
        super(activity, index);
    }
}
