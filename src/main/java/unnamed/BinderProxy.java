/*
 * Exposes BinderProxyBase as a BinderInterface, passing the binder, descriptor and target SDK
 * straight through.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends BinderProxyBase implements BinderInterface {
    public BinderProxy(IBinder internalBinder, String interfaceDescriptor, int targetSdk) {
        super(internalBinder, interfaceDescriptor, targetSdk);
    }
}
