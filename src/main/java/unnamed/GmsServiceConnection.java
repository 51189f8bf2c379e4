/*
 * Relays service connection events to a GmsClientBase as messages on the client's handler. On
 * connect it stores a broker proxy for the binder under serviceLock and posts message 7 carrying a
 * StateChangeHandler. On disconnect it clears the stored service and posts message 6. A null
 * binder instead posts message 4 or 5, depending on the client's state. Each message carries the
 * request id given at construction, except in the null-binder case, which uses the client's
 * current request counter.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection {
    public final int requestId;
    public final GmsClientBase client;

    public GmsServiceConnection(GmsClientBase client, int requestId) {
        this.client = client;
        this.requestId = requestId;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        if (binder == null) {
            GmsClientBase client = this.client;
            int state;
            // The state is read under stateLock, but the decision below is made after the lock is
            // released.
            synchronized (client.stateLock) {
                state = client.connectionState;
            }
            int what;
            if (state == 3) {
                client.resumeOnConnect = true;
                what = 5;
            } else {
                what = 4;
            }
            Handler handler = client.handler;
            handler.sendMessage(
                handler.obtainMessage(
                    what,
                    client.requestCounter.get(),
                    16
                )
            );
        } else {
            synchronized (client.serviceLock) {
                // A binder whose local interface is already a GmsServiceBrokerProxy is reused; any
                // other binder is wrapped in a new proxy.
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
                client.service = (localInterface == null || !(localInterface instanceof GmsServiceBrokerProxy)) 
                    ? new GmsServiceBrokerProxy(binder) 
                    : (GmsServiceBrokerProxy) localInterface;
            }

            GmsClientBase client2 = this.client;
            int requestId = this.requestId;

            StateChangeHandler stateChangeHandler = new StateChangeHandler(client2, 0, null);
            Handler handler = client2.handler;
            handler.sendMessage(handler.obtainMessage(7, requestId, -1, stateChangeHandler));
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The service is cleared before the message is posted, so when the handler runs the stored
        // service is already gone.
        synchronized (client.serviceLock) {
            client.service = null;
        }
        GmsClientBase client2 = client;
        int requestId = this.requestId;
        Handler handler = client2.handler;
        handler.sendMessage(handler.obtainMessage(6, requestId, 1));
    }
}
