/*
 * Focuses a view and then shows the soft keyboard for it, splitting the work across two runs of
 * this class chosen by mode.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class FocusShowRunnable implements Runnable {
    public final int mode;
    public final View view;

    public FocusShowRunnable(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        View target = view;
        // Mode 0 requests focus and then posts a new instance with mode 1, so the keyboard request
        // runs on a later pass of the view's message queue, after focus has been taken.
        switch (mode) {
            case 0:
                target.requestFocus();
                target.post(new FocusShowRunnable(target, 1));
                break;
            default:
                Context context = target.getContext();
                InputMethodManager imm = context.getSystemService(InputMethodManager.class);
                imm.showSoftInput(target, 1);
                break;
        }
    }
}
