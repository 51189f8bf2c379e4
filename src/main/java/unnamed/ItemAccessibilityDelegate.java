/*
 * Accessibility delegate for a RecyclerView's item views. For each callback it looks up a delegate
 * for that view in itemDelegates and forwards to it when one exists; otherwise it uses the default
 * behaviour through super or field a. Node setup and actions also check the RecyclerView: only
 * when a layout manager is attached and K() is false does the layout manager fill node info, via
 * b0, before delegation, and only then can item delegates handle actions.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class ItemAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final RecyclerViewHost recyclerViewHost;
    /**
     * Keys are held weakly, so an item view that is no longer referenced elsewhere loses its entry
     * without explicit removal. Values are the per-view delegates.
     */
    public final WeakHashMap itemDelegates = new WeakHashMap();

    public ItemAccessibilityDelegate(RecyclerViewHost recyclerViewHost) {
        this.recyclerViewHost = recyclerViewHost;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) this.itemDelegates.get(host);
        if (delegate != null) {
            return delegate.dispatchPopulateAccessibilityEvent(host, event);
        }
        // With no per-view delegate, the event goes through field a rather than super.
        return this.a.dispatchPopulateAccessibilityEvent(host, event);
    }

    @Override
    public final AccessibilityNodeProviderCompat getAccessibilityNodeProvider(View host) {
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) this.itemDelegates.get(host);
        if (delegate != null) {
            return delegate.getAccessibilityNodeProvider(host);
        }
        return super.getAccessibilityNodeProvider(host);
    }

    @Override
    public final void c(View host, AccessibilityEvent event) {
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) this.itemDelegates.get(host);
        if (delegate != null) {
            delegate.c(host, event);
        } else {
            super.c(host, event);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        AccessibilityDelegateCompat delegate;
        AccessibilityNodeInfo unwrap = info.a;
        RecyclerViewHost recyclerViewHost = this.recyclerViewHost;
        RecyclerView recyclerView = recyclerViewHost.recyclerView;
        // If the check fails, only the fallback runs and neither the layout manager nor a per-view
        // delegate is consulted.
        if (!recyclerView.K() && recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().b0(host, info);
            WeakHashMap weakHashMap = this.itemDelegates;
            // A key mapped to null is treated the same as a missing key: both give the fallback.
            if (weakHashMap.containsKey(host)) {
                delegate = (AccessibilityDelegateCompat) weakHashMap.get(host);
            } else {
                delegate = null;
            }
            if (delegate != null) {
                delegate.onInitializeAccessibilityNodeInfo(host, info);
                return;
            } else {
                // The fallback gets the unwrapped platform node (info.a), while a per-view
                // delegate gets the compat wrapper.
                this.a.onInitializeAccessibilityNodeInfo(host, unwrap);
                return;
            }
        }
        this.a.onInitializeAccessibilityNodeInfo(host, unwrap);
    }

    @Override
    public final void e(View host, AccessibilityEvent event) {
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) this.itemDelegates.get(host);
        if (delegate != null) {
            delegate.e(host, event);
        } else {
            super.e(host, event);
        }
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        // The lookup uses the parent host, not the child that sent the event.
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) this.itemDelegates.get(host);
        if (delegate != null) {
            return delegate.onRequestSendAccessibilityEvent(host, child, event);
        }
        return this.a.onRequestSendAccessibilityEvent(host, child, event);
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        RecyclerViewHost recyclerViewHost = this.recyclerViewHost;
        RecyclerView recyclerView = recyclerViewHost.recyclerView;
        if (!recyclerView.K() && recyclerView.getLayoutManager() != null) {
            AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) this.itemDelegates.get(host);
            // A true result from the item delegate or from the default handling ends the call as
            // handled.
            if (delegate != null
                    ? delegate.performAccessibilityAction(host, action, args)
                    : super.performAccessibilityAction(host, action, args)) {
                return true;
            }
            // the layout manager's recycler is read, but no item action is handled here
            ItemRecycler recycler = recyclerView.getLayoutManager().b.o;
            return false;
        }
        // When the RecyclerView check fails, per-view delegates are skipped and the default
        // handler answers.
        return super.performAccessibilityAction(host, action, args);
    }

    @Override
    public final void sendAccessibilityEvent(View host, int eventType) {
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) this.itemDelegates.get(host);
        if (delegate != null) {
            delegate.sendAccessibilityEvent(host, eventType);
        } else {
            super.sendAccessibilityEvent(host, eventType);
        }
    }

    @Override
    public final void i(View host, AccessibilityEvent event) {
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) this.itemDelegates.get(host);
        if (delegate != null) {
            delegate.i(host, event);
        } else {
            super.i(host, event);
        }
    }
}
