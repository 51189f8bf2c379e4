package unnamed;

import android.view.View;

/** A list row as its clickable holder sees it: the row, its badge and its action view. */
public class ItemBinding {
    public final View root;
    public final View badge;
    public final View action;

    public ItemBinding(View root, View badge, View action) {
        this.root = root;
        this.badge = badge;
        this.action = action;
    }

    public View getRoot() {
        return root;
    }
}
