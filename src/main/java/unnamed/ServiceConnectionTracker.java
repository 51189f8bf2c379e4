/*
 * Tracks bound service connections in a process-wide instance created lazily by getInstance. bind
 * refuses a component whose package is flagged stopped, records a tracked connection in the map
 * before binding, and removes it again if binding returns false or throws. unbind unbinds through
 * the stored entry and always drops it. UntrackedConnection instances skip the map on both paths.
 * For both paths, IllegalArgumentException, IllegalStateException and NoSuchElementException from
 * unbindService are swallowed, so repeated unbinds do not throw those.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ServiceConnectionTracker {

    /**
     * volatile, so the unlocked first read in getInstance never sees a partly constructed tracker.
     */
    public static volatile ServiceConnectionTracker instance;
    public static final Object lock = new Object();
    public final ConcurrentHashMap connections;

    /**
     * getInstance always passes 0, which selects the no-argument map.
     */
    public ServiceConnectionTracker(int i) {
        switch (i) {
            case 1:
                this.connections = new ConcurrentHashMap(16);
                return;
            default:
                this.connections = new ConcurrentHashMap();
                return;
        }
    }

    /**
     * The first check avoids taking the lock once the instance exists; the second check, under the
     * lock, stops two racing threads from both creating one.
     */
    public static ServiceConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ServiceConnectionTracker(0);
                }
            }
        }
        ServiceConnectionTracker tracker = instance;
        CommonUtils.checkNotNull(tracker);
        return tracker;
    }

    /**
     * A tracked connection is unbound through its map value, which bind stores as the connection
     * itself; the finally block removes the entry even if unbindService throws. Untracked or
     * never-recorded connections are passed to unbindService directly.
     */
    public void unbind(Context context, ServiceConnection serviceConnection) {
        if (!(serviceConnection instanceof UntrackedConnection) && this.connections.containsKey(serviceConnection)) {
            try {
                context.unbindService((ServiceConnection) this.connections.get(serviceConnection));
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
            } finally {
                this.connections.remove(serviceConnection);
            }
        } else {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e2) {
            }
        }
    }

    /**
     * Returns bindService's result, or false early for a stopped package. str appears only in the
     * duplicate-binding warning, and executor is used only on API 29 and above.
     */
    public boolean bind(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            // If the package is not installed, NameNotFoundException is ignored and binding still
            // goes ahead, leaving bindService to report the outcome.
            try {
                // 0x200000 is the "stopped" application flag
                if ((context.getPackageManager().getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        boolean z;
        if (!(serviceConnection instanceof UntrackedConnection)) {
            ConcurrentHashMap concurrentHashMap = this.connections;
            // Key and value are the same object, so a different stored value appears only when
            // equals matches another instance; that case is only logged and binding continues.
            ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            if (serviceConnection2 != null && serviceConnection != serviceConnection2) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, str, intent.getAction()));
            }
            if (executor == null) {
                executor = null;
            }
            try {
                // The executor overload of bindService exists from API 29; older versions, or a
                // null executor, use the flags overload.
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    z = context.bindService(intent, i, executor, serviceConnection);
                } else {
                    z = context.bindService(intent, serviceConnection, i);
                }
            } catch (Throwable e) {
                // The two-argument remove deletes only while the key still maps to this
                // connection, so the rollback cannot remove a different mapping; the exception is
                // then rethrown.
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw e;
            }
            if (!z) {
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                return false;
            }
        } else {
            if (executor == null) {
                executor = null;
            }
            if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                z = context.bindService(intent, i, executor, serviceConnection);
            } else {
                z = context.bindService(intent, serviceConnection, i);
            }
        }
        return z;
    }
}
