package unnamed;

import com.google.android.material.appbar.MaterialToolbar;

/** The preview screen's name of {@link ToolbarBinding}. */
public final class IncludedLayoutBinding extends ToolbarBinding {
    public IncludedLayoutBinding(int kind, MaterialToolbar toolbar) {
        super(kind, toolbar);
    }
}
