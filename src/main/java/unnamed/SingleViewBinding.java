package unnamed;

import com.google.android.material.appbar.MaterialToolbar;

/** The included toolbar of the item pick and customize screens (see ToolbarBinding). */
public class SingleViewBinding extends ToolbarBinding {
    public SingleViewBinding(int kind, MaterialToolbar toolbar) {
        super(kind, toolbar);
    }
}
