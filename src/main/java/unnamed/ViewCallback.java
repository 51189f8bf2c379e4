/*
 * Callbacks for hidden, shown and state-changed views; onViewShown defaults to doing nothing.
 */
package unnamed;

import android.view.View;

public abstract class ViewCallback
{
    public abstract void onViewHidden(View view);

    public void onViewShown(View view) {}

    public abstract void onViewStateChanged(View view, int state);
}
