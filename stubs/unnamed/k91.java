package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/** Stand-in, for TypedDelegate's library cases, of Play services' GmsClient: a client bound to a service; t gives the bound service interface. */
public abstract class k91 {
    public final Context context;
    public final Looper looper;
    public IInterface service;

    public k91(Context context, Looper looper, int id, ra2 settings, p91 connectionCallbacks, q91 connectionFailedListener, int flags) {
        this.context = context;
        this.looper = looper;
    }

    public abstract int d();

    public abstract IInterface n(IBinder binder);

    public abstract mz0[] q();

    public abstract String u();

    public abstract String v();

    public IInterface t() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }
}
