package unnamed;

import androidx.activity.ComponentActivity;

/** View model producers of a document header screen (see ActivityViewModelParts). */
public final class EstimateViewModelLambda extends ActivityViewModelParts {

    public EstimateViewModelLambda(ComponentActivity activity, int index) {
        super(activity, index);
    }
}
