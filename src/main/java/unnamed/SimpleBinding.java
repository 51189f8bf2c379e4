package unnamed;

import com.google.android.material.appbar.MaterialToolbar;

/** Included toolbar binding, as {@link ToolbarBinding}. */
public class SimpleBinding extends ToolbarBinding {

    public SimpleBinding(int kind, MaterialToolbar toolbar) {
        super(kind, toolbar);
    }
}
