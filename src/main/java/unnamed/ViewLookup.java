package unnamed;

import android.view.View;

/** Name under which some screens call {@link ViewBindings}. */
public class ViewLookup extends ViewBindings {

    public static <T extends View> T findChild(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
