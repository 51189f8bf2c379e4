/*
 * A one-method contract whose call returns a Guava ListenableFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureCallable {
   ListenableFuture call();
}
