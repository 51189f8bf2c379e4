/*
 * Binder client proxy. Each method starts a request parcel with obtainRequest and writes an
 * interface, a string and call-specific values. It sends the request through
 * BinderProxyBase.transact with its own transaction code (2, 4, 7 or 8). It then reads a strong
 * binder from the reply, wraps it as a RemoteObject through RemoteObjectStub.asInterface, and
 * recycles the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteClientProxy extends BinderProxyBase {
    public final RemoteObject createEntry(RemoteObjectStub wrapper, String str, int i) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeInterface(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        // The write order (interface, string, int) must match what the receiving side reads for
        // code 2; codes 4 and 8 use the same prefix.
        Parcel reply = transact(data, 2);
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObject createEntryOfKind(RemoteObjectStub wrapper, String str, int i) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeInterface(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = transact(data, 4);
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObject createTimedEntry(RemoteObjectStub wrapper, String str, boolean z, long j) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeInterface(data, wrapper);
        data.writeString(str);
        // The boolean goes out as an int, 1 or 0, followed by the long.
        data.writeInt(z ? 1 : 0);
        data.writeLong(j);
        Parcel reply = transact(data, 7);
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObject createEntryWithParent(RemoteObjectStub wrapper, String str, int i, RemoteObjectStub parent) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeInterface(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        // The parent interface is written last, after the int.
        ParcelHelper.writeInterface(data, parent);
        Parcel reply = transact(data, 8);
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Passes the binder and both values unchanged to BinderProxyBase.
     */
    public RemoteClientProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
