/*
 * Builds an OnBackInvokedCallback by wrapping the given BackHandler in a
 * BackInvokedCallbackAdapter bound to this factory.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory extends BackCallbackProvider {
    @Override
    public final OnBackInvokedCallback createBackCallback(BackHandler handler) {
        return new BackInvokedCallbackAdapter(this, handler);
    }
}
