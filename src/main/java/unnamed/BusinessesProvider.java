package unnamed;

import androidx.activity.ComponentActivity;

/** View model producers of BusinessesActivity (see ActivityViewModelParts). */
public final class BusinessesProvider extends ActivityViewModelParts {

    public BusinessesProvider(ComponentActivity activity, int index) {
        super(activity, index);
    }
}
