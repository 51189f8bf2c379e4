package unnamed;

import androidx.activity.ComponentActivity;

/** View model producers of SelectTemplateActivity (see ActivityViewModelParts). */
public final class OwnerProducer extends ActivityViewModelParts {

    public OwnerProducer(ComponentActivity activity, int index) {
        super(activity, index);
    }
}
