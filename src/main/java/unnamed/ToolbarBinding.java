/*
 * Wraps an included toolbar layout whose root view is the MaterialToolbar, and exposes that one
 * view under three field names.
 */
package unnamed;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

/** Binding of an included toolbar layout: the root is the toolbar itself. */
public class ToolbarBinding {
    public final MaterialToolbar root;
    public final MaterialToolbar toolbar;
    public final MaterialToolbar view;

    public ToolbarBinding(int kind, MaterialToolbar toolbar) {
        this.root = toolbar;
        this.toolbar = toolbar;
        this.view = toolbar;
    }

    public static ToolbarBinding bind(View view) {
        // The cast throws ClassCastException if the view is not a MaterialToolbar.
        return new ToolbarBinding(14, (MaterialToolbar) view);
    }

    public MaterialToolbar getRoot() {
        return root;
    }
}
