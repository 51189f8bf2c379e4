package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

/**
 * ConstraintSet under its short name, with the calls the page builder makes: c copies the
 * layout's constraints, b and d let a text view grow with its content (wrap-content height, kept
 * within its constraints), a applies the set back to the layout.
 */
public final class g40 {
    private final ConstraintSet set = new ConstraintSet();

    public void c(ConstraintLayout layout) {
        this.set.clone(layout);
    }

    public void b(int viewId) {
        this.set.constrainHeight(viewId, ConstraintSet.WRAP_CONTENT);
    }

    public void d(int viewId) {
        this.set.constrainedHeight(viewId, true);
    }

    public void a(ConstraintLayout layout) {
        this.set.applyTo(layout);
    }
}
