package unnamed;

import android.view.View;

/** IncludeDividerBinding under the name the expense detail screen uses. */
public final class DividerBinding extends IncludeDividerBinding {
    public DividerBinding(View root, View view) {
        super(root, view);
    }
}
