/*
 * Exposes scope creation and cancellation as static calls.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** kotlinx.coroutines' CoroutineScope(context) and scope.cancel() under their short names. */
public final class wx {
    private wx() {
    }

    /**
     * If the context holds no Job, one is added, so the scope can be cancelled.
     */
    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static void c(CoroutineScope scope) {
        CoroutineScopeKt.cancel(scope, null);
    }
}
