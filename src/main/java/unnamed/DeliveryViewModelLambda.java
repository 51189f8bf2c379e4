package unnamed;

import androidx.activity.ComponentActivity;

/** View model producers of a document header screen (see ActivityViewModelParts). */
public final class DeliveryViewModelLambda extends ActivityViewModelParts {

    public DeliveryViewModelLambda(ComponentActivity activity, int index) {
        super(activity, index);
    }
}
