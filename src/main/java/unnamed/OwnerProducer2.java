package unnamed;

import androidx.activity.ComponentActivity;

/** View model producers of SelectTemplateIntroActivity (see ActivityViewModelParts). */
public final class OwnerProducer2 extends ActivityViewModelParts {

    public OwnerProducer2(ComponentActivity activity, int index) {
        super(activity, index);
    }
}
