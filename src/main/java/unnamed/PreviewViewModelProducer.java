package unnamed;

import androidx.activity.ComponentActivity;

/** View model producers of PreviewActivity (see ActivityViewModelParts). */
public final class PreviewViewModelProducer extends ActivityViewModelParts {

    public PreviewViewModelProducer(ComponentActivity activity, int index) {
        super(activity, index);
    }
}
