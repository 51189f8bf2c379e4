package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard of a view (what AndroidX's SoftwareKeyboardControllerCompat does before
 * API 30): {@link #w()} hides it through the InputMethodManager. kind names the place it was made for.
 */
public class SoftInputController {
    public final int kind;
    public final Object target;

    public SoftInputController(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Hides the keyboard shown for the target view. */
    public void w() {
        if (target instanceof View) {
            View view = (View) target;
            InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService("input_method");
            if (manager != null) {
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
