/*
 * Passes its binder, string and int unchanged to the ni3 constructor, adding nothing.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy extends ni3 {
    public RemoteBinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
