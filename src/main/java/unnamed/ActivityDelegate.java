/*
 * Adapts one ActivityContext to the owner interfaces for model store, lifecycle, saved state and
 * view lookup by forwarding each query to that activity. The constructor stores the same activity
 * in three fields and creates a Handler and a ChildManager once. Every getter reads through to the
 * activity at call time, so nothing the activity later replaces is cached here.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.Window;

public final class ActivityDelegate extends AppUtils implements ModelStoreOwner, LifecycleHolder, StateRegistryOwner, AttachListener {
    public final ActivityContext activity;
    public final ActivityContext hostActivity;
    public final ActivityContext viewModelOwner;
    public final ChildManager backPressedDispatcher;
    public final Handler handler;

    public ActivityDelegate(ActivityContext activityContext) {
        super(0);
        this.activity = activityContext;
        this.hostActivity = activityContext;
        this.viewModelOwner = activityContext;
        // The no-argument Handler binds to the calling thread's Looper, so the constructor must
        // run on a thread that has one, normally the main thread.
        this.handler = new Handler();
        this.backPressedDispatcher = new ChildManager();
    }

    @Override
    public final RegexMatch getStateRegistry() {
        return (RegexMatch) this.activity.stateController.registry;
    }

    @Override
    public final void onAttached() {
    }

    @Override
    public final LifecycleTracker getLifecycleTracker() {
        return this.activity.lifecycleRegistry;
    }

    @Override
    public final ModelStore getModelStore() {
        return this.activity.getModelStore();
    }

    @Override
    public final View onFindViewById(int i) {
        return this.activity.findViewById(i);
    }

    @Override
    public final boolean onHasView() {
        Window window = this.activity.getWindow();
        // A view is reported only when the window exists and has already created its decor view;
        // peekDecorView does not force creation, so this check never builds the view hierarchy.
        return window != null && window.peekDecorView() != null;
    }
}
