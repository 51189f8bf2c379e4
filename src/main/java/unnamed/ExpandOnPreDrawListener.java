/*
 * Defers one expand-state update of an ExpandableBehavior to the anchor's next pre-draw pass, and
 * runs it only if the behavior is still in the state that was expected when the listener was made.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View anchor;
    public final int expectedState;
    public final ExpandableWidget child;

    public ExpandOnPreDrawListener(ExpandableBehavior behavior, View anchor, int expectedState, ExpandableWidget child) {
        this.behavior = behavior;
        this.anchor = anchor;
        this.expectedState = expectedState;
        this.child = child;
    }

    @Override
    public final boolean onPreDraw() {
        View view = this.anchor;
        // The listener removes itself first, so each registration runs at most once.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior expandableBehavior = this.behavior;
        // If the behavior's state changed between registration and this pass, the update is
        // skipped.
        if (expandableBehavior.a == this.expectedState) {
            ExpandableWidget widget = this.child;
            expandableBehavior.w((View) widget, view, ((FloatingActionButton) widget).B.expanded, false);
        }
        // Returning false cancels the current drawing pass, so the frame is drawn again after the
        // update.
        return false;
    }
}
