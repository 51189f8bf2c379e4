/*
 * Base for transitions driven by start, end, prepare and cancel calls on a ViewGroup, with public
 * started and finished flags. Subclasses must supply start and end. The default prepare and cancel
 * do nothing beyond checking their arguments.
 */
package unnamed;

import android.view.ViewGroup;
import androidx.activity.BackEventCompat;

public abstract class TransitionImpl {
    public boolean finished;
    public boolean started;

    public abstract void endTransition(ViewGroup viewGroup);

    public abstract void startTransition(ViewGroup viewGroup);

    public void prepareTransition(BackEventCompat backEvent, ViewGroup viewGroup) {
        // getClass() throws NullPointerException on null, so a null back event or view group fails
        // here even though nothing else is done.
        backEvent.getClass();
        viewGroup.getClass();
    }

    public void cancelTransition(ViewGroup viewGroup) {
        viewGroup.getClass();
    }
}
