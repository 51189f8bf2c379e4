/*
 * Binder proxy whose a() passes the result of H() to K(), both inherited from BinderProxyBase, and
 * may throw RemoteException.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class BinderServiceProxy extends BinderProxyBase implements RemoteCall {
    public BinderServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void a() throws RemoteException {
        K(H());
    }
}
