package unnamed;

import com.google.android.material.appbar.MaterialToolbar;

/** Included toolbar binding, as {@link ToolbarBinding}. */
public class IncludeBinding extends ToolbarBinding {

    public IncludeBinding(int kind, MaterialToolbar toolbar) {
        super(kind, toolbar);
    }
}
