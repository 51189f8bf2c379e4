/*
 * Lifecycle observer whose kind picks one of five behaviours on a state change. Kind 0 forwards to
 * a full observer and then to a next observer; kind 1 places a fragment page once its manager
 * allows it; kind 2 removes a handler callback on destroy. Kind 3 resumes a waiting match on
 * start, and any other kind calls the handler lists kept in CallbackInfo for the event and for
 * ON_ANY. Kinds 1, 2 and 3 remove themselves once they act, so each acts only once, while kinds 0
 * and 4 stay registered for every event.
 */
package unnamed;

import android.os.Handler;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

public final class LifecycleEventDispatcher implements StateChangeObserver {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * This constructor always makes kind 4; it looks up the CallbackInfo for the target's class in
     * the shared cache and creates one when none is found.
     */
    public LifecycleEventDispatcher(ObserverTarget target) {
        this.kind = 4;
        this.target = target;
        CallbackInfoCache registry = CallbackInfoCache.INSTANCE;
        Class type = target.getClass();
        CallbackInfo adapter = (CallbackInfo) registry.callbackMap.get(type);
        if (adapter == null) {
            adapter = registry.createInfo(type, null);
        }
        this.extra = adapter;
    }

    public LifecycleEventDispatcher(FragmentPageAdapter extra, FragmentPageHolder target) {
        // Always kind 1, with the adapter as extra and the page holder as target.
        this.kind = 1;
        this.extra = extra;
        this.target = target;
    }

    public LifecycleEventDispatcher(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onStateChanged(LayoutProvider source, LifecycleEvent event) {
        int kind = this.kind;
        Object target = this.target;
        Object extra = this.extra;
        switch (kind) {
            case 0: {
                FullLifecycleObserver observer = (FullLifecycleObserver) target;
                StateChangeObserver next = (StateChangeObserver) extra;
                // Each event maps to the matching observer method; ON_ANY is rejected because it
                // must never be dispatched as a real event.
                switch (event) {
                    case ON_CREATE:
                        observer.onCreate(source);
                        break;
                    case ON_START:
                        observer.onStart(source);
                        break;
                    case ON_RESUME:
                        observer.onResume(source);
                        break;
                    case ON_PAUSE:
                        observer.onPause(source);
                        break;
                    case ON_STOP:
                        observer.onStop(source);
                        break;
                    case ON_DESTROY:
                        observer.onDestroy(source);
                        break;
                    case ON_ANY:
                        Unreachable.throwIllegalArgument("ON_ANY must not been send by anybody");
                        return;
                    default:
                        Unreachable.throwNoWhenBranch();
                        return;
                }
                // next runs only after the observer, and only for events that got through the
                // switch without throwing.
                if (next != null) {
                    next.onStateChanged(source, event);
                }
                return;
            }
            case 1: {
                FragmentPageHolder holder = (FragmentPageHolder) target;
                FragmentPageAdapter dispatcher = (FragmentPageAdapter) extra;
                // While the fragment manager has saved state, the dispatcher stays registered and
                // tries again on the next event.
                if (!dispatcher.fragmentManager.isStateSaved()) {
                    source.getLayout().removeObserver(this);
                    FrameLayout frame = (FrameLayout) holder.itemView;
                    WeakHashMap tags = ViewTags.viewMap;
                    // A detached frame is not filled, even though the observer has already been
                    // removed.
                    if (frame.isAttachedToWindow()) {
                        dispatcher.placeFragment(holder);
                    }
                }
                return;
            }
            case 2: {
                // Other events are ignored; on destroy the pending task is cancelled and the
                // observer removed, so the handler cannot run the task after its owner is gone.
                if (event == LifecycleEvent.ON_DESTROY) {
                    Handler handler = (Handler) target;
                    DelayedTask consumer = (DelayedTask) extra;
                    handler.removeCallbacks(consumer);
                    source.getLayout().removeObserver(this);
                }
                return;
            }
            case 3: {
                ViewHolder viewHolder = (ViewHolder) target;
                RegexMatch readStreamResponse = (RegexMatch) extra;
                if (event == LifecycleEvent.ON_START) {
                    // It is removed from the ViewHolder before proceeding, so a later ON_START
                    // does not proceed a second time.
                    viewHolder.removeObserver(this);
                    ((RegexMatch) readStreamResponse).proceed();
                }
                return;
            }
            default: {
                CallbackInfo registry = (CallbackInfo) extra;
                ObserverTarget owner = (ObserverTarget) target;
                HashMap map = registry.eventToHandlers;
                List list = (List) map.get(event);
                // Handlers for the event run first, then the handlers registered for ON_ANY, each
                // given the same source, event and target.
                CallbackInfo.invokeHandlers(list, source, event, owner);
                CallbackInfo.invokeHandlers((List) map.get(LifecycleEvent.ON_ANY), source, event, owner);
                return;
            }
        }
    }
}
