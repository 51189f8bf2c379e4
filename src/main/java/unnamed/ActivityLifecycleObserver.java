/*
 * Reacts to lifecycle events in one of three ways picked by kind. Kind 0 cancels pending input
 * events on an ExpensesHost's decor view at ON_STOP. Kind 1 tears down that host's context, state
 * store and draw reporter at ON_DESTROY. Any other kind flips a VisibilityTracker's started flag
 * between ON_START and ON_STOP. Events not named in a branch are ignored.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class ActivityLifecycleObserver implements LifecycleEventListener {
    /**
     * Decides how target is cast: 0 and 1 need an ExpensesHost, anything else a VisibilityTracker,
     * or the first event throws ClassCastException.
     */
    public final int kind;
    public final Object target;


    public ActivityLifecycleObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }


    @Override
    public final void onStateChanged(
            LayoutProvider lifecycleOwner,
            LifecycleEvent state
    ) {
        switch (this.kind) {
            case 0: {
                ExpensesHost activity = (ExpensesHost) this.target;

                if (state == LifecycleEvent.ON_STOP) {
                    Window window = activity.getWindow();

                    if (window != null) {
                        // peekDecorView returns null instead of creating a decor view when none
                        // exists yet, so a window that never got one is skipped.
                        View decorView = window.peekDecorView();

                        if (decorView != null) {
                            decorView.cancelPendingInputEvents();
                        }
                    }
                }
                break;
            }

            case 1: {
                ExpensesHost activity = (ExpensesHost) this.target;

                if (state == LifecycleEvent.ON_DESTROY) {
                    activity.contextHolder.context = null;
                    // The store is kept across configuration changes so the recreated activity can
                    // read it; it is cleared only on a real finish.
                    if (!activity.isChangingConfigurations()) {
                        activity.getStateStore().clear();
                    }
                    DrawnReporter reporter = activity.drawReporter;
                    Activity hostActivity = reporter.activity;

                    // Both the posted callback and the draw listener are removed, so the reporter
                    // no longer runs against the destroyed window.
                    hostActivity.getWindow().getDecorView().removeCallbacks(reporter);
                    hostActivity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(reporter);
                }

                break;
            }

            default: {
                VisibilityTracker tracker = (VisibilityTracker) this.target;

                if (state == LifecycleEvent.ON_START) {
                    tracker.started = true;
                }
                else if (state == LifecycleEvent.ON_STOP) {
                    tracker.started = false;
                }
            }
        }
    }
}
