package unnamed;

import android.view.View;

/** The binding of the included divider layout: its root view, which is the divider itself. */
public class IncludeDividerBinding {
    public final View root;
    public final View view;
    public final View divider;

    public IncludeDividerBinding(View root, View view) {
        this.root = root;
        this.view = view;
        this.divider = view;
    }
}
