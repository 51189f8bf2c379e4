package unnamed;

import android.view.View;

/** The preview screen's name of {@link SingleViewBinding}. */
public final class IncludedLayoutBinding extends SingleViewBinding {
    public IncludedLayoutBinding(int kind, View root) {
        super(kind, root);
    }
}
