/*
 * Hides the soft keyboard for anchorView. With a WindowInsetsController, it registers a listener
 * around a flag and uses InputMethodManager if the flag is still false. It then removes the
 * listener and asks the controller to hide the IME insets. Without a controller it falls back to
 * the superclass w().
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeHider extends SoftInputController {
    public View anchorView;

    @Override
    public final void w() {
        View view = this.anchorView;
        // A null view also leaves the controller null, so that case takes the superclass path.
        WindowInsetsController windowInsetsController = view != null ? view.getWindowInsetsController() : null;
        if (windowInsetsController != null) {
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            ImeControlListener listener = new ImeControlListener(atomicBoolean);
            windowInsetsController.addOnControllableInsetsChangedListener(listener);
            // The flag is checked right after registration, so only a change made while
            // registering skips the InputMethodManager call.
            if (!atomicBoolean.get() && view != null) {
                Object systemService = view.getContext().getSystemService("input_method");
                ((InputMethodManager) systemService).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            windowInsetsController.removeOnControllableInsetsChangedListener(listener);
            // The hide request is made whether or not InputMethodManager was used.
            windowInsetsController.hide(WindowInsets.Type.ime());
        }
        else {
            super.w();
        }
    }

    public ImeHider(int i, Object o) {
        super(i, o);
    }
}
