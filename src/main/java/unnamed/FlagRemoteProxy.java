package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class FlagRemoteProxy extends ni3 implements bn3 {
   public final boolean N() throws RemoteException {
      Parcel reply = this.d(this.H(), 7);
      int unused = zt3.a;
      boolean enabled;
      if (reply.readInt() != 0) {
         enabled = true;
      } else {
         enabled = false;
      }

      reply.recycle();
      return enabled;
   }

   public FlagRemoteProxy(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }
}
