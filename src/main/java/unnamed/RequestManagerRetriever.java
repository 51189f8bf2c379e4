/*
 * Hands out RequestLock objects for Glide image loads. On the main thread, a live ActivityContext
 * gets one built by requestManagerRetriever from its lifecycle and fragment manager. Every call
 * off the main thread, and the other cases that fall through, get a single application-wide
 * RequestLock created lazily. The two getters call each other only across the thread check, so
 * they cannot recurse endlessly.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.Glide;

import java.util.List;

public final class RequestManagerRetriever
        implements Handler.Callback {
    public static final MultiFacade DEFAULT_BUILDER = new MultiFacade(23);
    public volatile RequestLock applicationManager;
    public final ConnectivityMonitorFactory connectivityMonitorFactory;
    public final KeyValueMap fragmentIndex;
    public final RegexMatch requestManagerRetriever;

    public RequestManagerRetriever() {
        KeyValueMap index = new KeyValueMap(0);
        this.fragmentIndex = index;
        this.requestManagerRetriever = new RegexMatch(DEFAULT_BUILDER);
        this.connectivityMonitorFactory = Flags.featureEnabled && Flags.featureSupported
                ? new ConnectivityMonitorImpl() : new AppFileHelper();
    }

    /**
     * Unwraps ContextWrapper layers recursively until it reaches an Activity, and returns null
     * when the chain ends in any other kind of context.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Fills index depth-first with each keyed fragment and, recursively, the fragments of its
     * child manager. A fragment with a null key is skipped together with its children.
     */
    public static void indexFragments(List list, KeyValueMap index) {
        if (list != null) {
            for (FragmentRequest fragment : (List<FragmentRequest>) list) {
                if (fragment != null && fragment.getKey() != null) {
                    index.put(fragment.getKey(), fragment);
                    indexFragments(fragment.getChildManager().fragmentStore.getFragments(), index);
                }
            }
        }
    }

    public final RequestLock getRequestManagerFor(ActivityContext activityContext) {
        char[] hexChars = HashUtil.HEX_CHARS;
        // Off the main thread the activity is not used at all, and the call goes to the
        // application-wide manager through its application context.
        if ((Looper.myLooper() == Looper.getMainLooper() ? 1 : 0) != 1) {
            return getApplicationManager(activityContext.getApplicationContext());
        }
        if (!activityContext.isDestroyed()) {
            this.connectivityMonitorFactory.register(activityContext);
            Activity activity = findActivity(activityContext);
            // This flag is true when no Activity is found in the wrapper chain or the activity is
            // not finishing.
            boolean isActivityVisible = activity == null || !activity.isFinishing();
            Glide glide = Glide.get(activityContext.getApplicationContext());
            ActivityLifecycle lifecycle = activityContext.lifecycle;
            return this.requestManagerRetriever.build(
                    activityContext,
                    glide,
                    lifecycle,
                    activityContext.getSupportFragmentManager(),
                    isActivityVisible
            );
        }
        // A destroyed activity gets no manager: a warning is issued and null is returned, so
        // callers must handle null.
        Unreachable.warn("You cannot start a load for a destroyed activity");
        return null;
    }

    public final RequestLock getApplicationManager(Context context) {
        char[] hexChars;
        if (context != null) {
            hexChars = HashUtil.HEX_CHARS;
            // A non-Application context is examined further only on the main thread. An
            // ActivityContext goes to getRequestManagerFor, and a ContextWrapper is retried with
            // its base context.
            if ((Looper.myLooper() == Looper.getMainLooper()) &&
                    !(context instanceof Application)) {
                if (context instanceof ActivityContext) {
                    return getRequestManagerFor((ActivityContext) context);
                }
                if (context instanceof ContextWrapper) {
                    ContextWrapper wrapper = (ContextWrapper) context;
                    if (((ContextWrapper) wrapper).getBaseContext().getApplicationContext() != null) {
                        return getApplicationManager(((ContextWrapper) wrapper).getBaseContext());
                    }
                }
            }
            // Double-checked locking on the volatile field builds the shared manager at most once,
            // from the application context, even when several threads reach this point together.
            if (this.applicationManager == null) {
                synchronized (this) {
                    if (this.applicationManager == null) {
                        Glide glide = Glide.get(context.getApplicationContext());
                        SessionConfigDefaults sessionConfigDefaults = new SessionConfigDefaults(14);
                        AppFileHelper fallbackMonitor = new AppFileHelper();
                        Context applicationContext = context.getApplicationContext();
                        this.applicationManager = new RequestLock(glide, sessionConfigDefaults, fallbackMonitor, applicationContext);
                    }
                }
            }
            return this.applicationManager;
        }
        Unreachable.warn("You cannot start a load on a null Context");
        return null;
    }

    /**
     * Returning false means this callback handles no message, so the Handler's own handling still
     * runs.
     */
    @Override
    public final boolean handleMessage(Message message) {
        return false;
    }
}
