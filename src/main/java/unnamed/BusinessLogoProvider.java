package unnamed;

import androidx.activity.ComponentActivity;

/** View model producers of BusinessLogoActivity (see ActivityViewModelParts). */
public final class BusinessLogoProvider extends ActivityViewModelParts {

    public BusinessLogoProvider(ComponentActivity activity, int index) {
        super(activity, index);
    }
}
