/*
 * Implements BinderServiceInterface on BinderProxyBase, passing the binder, string and int through
 * unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class BinderServiceClient extends BinderProxyBase implements BinderServiceInterface {
    public BinderServiceClient(IBinder binder, String str, int i) {
        super(binder, str, i);
    }
}
