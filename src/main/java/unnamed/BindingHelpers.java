package unnamed;

import android.view.View;

/** View binding helpers under the name DialogBinding calls: ViewBindings' child lookup, and Preconditions.checkArgument. */
public final class BindingHelpers {
    public static <T extends View> T findChildView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static void requireArgument(boolean condition) {
        if (!condition) throw new IllegalArgumentException();
    }
}
