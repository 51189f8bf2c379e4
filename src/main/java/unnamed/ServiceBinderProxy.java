/*
 * Forwards a binder, a descriptor and an int code unchanged to the ni3 constructor.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy extends ni3 {
	   public ServiceBinderProxy(IBinder binder, String descriptor, int code) {
	      super(binder, descriptor, code);
	   }
}
