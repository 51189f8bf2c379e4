package unnamed;

import androidx.activity.ComponentActivity;

/** View model producers of PreviewAllPagesActivity (see ActivityViewModelParts). */
public final class PreviewAllPagesActivityProducer extends ActivityViewModelParts {

    public PreviewAllPagesActivityProducer(ComponentActivity activity, int index) {
        super(activity, index);
    }
}
