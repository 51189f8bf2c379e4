package unnamed;

import android.view.View;

/** Another name of {@link ViewFinder}'s view lookup. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }

    public static View findChildView(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }

    public static View findChild(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }
}
