package unnamed;

import androidx.lifecycle.Lifecycle;

/** AndroidX's SavedStateHandleController: a view model's saved state, attached once to a registry. */
public final class SavedStateController {
    public boolean attached;

    public void attachTo(Runnable registry, Lifecycle lifecycle) {
        if (attached) {
            throw new IllegalStateException("Already attached to lifecycleOwner");
        }
        attached = true;
    }
}
