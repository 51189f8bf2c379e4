/*
 * Passes a remote binder, a descriptor and a version straight to its superclass.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy2 extends ni3 {
    public BinderProxy2(IBinder remote, String descriptor, int version) {
        super(remote, descriptor, version);
    }
}
