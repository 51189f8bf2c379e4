package unnamed;

import android.view.View;

/** The binding of an included layout that is a single view (a toolbar, say): root is that view. */
public class SingleViewBinding {
    public final int kind;
    public final View root;

    public SingleViewBinding(int kind, View root) {
        this.kind = kind;
        this.root = root;
    }

    public final View getRootView() {
        return this.root;
    }
}
