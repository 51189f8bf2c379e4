/*
 * Passes a binder, an interface descriptor and an int code straight to ni3.
 */
package unnamed;

import android.os.IBinder;

public final class BinderWrapper extends ni3 {
   public BinderWrapper(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }
}
