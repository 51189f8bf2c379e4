package unnamed;

import android.view.View;

/** Short name under which some screens call {@link ViewBindings}. */
public class w81 extends ViewBindings {

    public static <T extends View> T D(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
