package unnamed;

import androidx.activity.ComponentActivity;

/** View model producers of the screens that build their view model lazies with this name (see ActivityViewModelParts). */
public final class ActivityProvider extends ActivityViewModelParts {

    public ActivityProvider(ComponentActivity activity, int index) {
        super(activity, index);
    }
}
