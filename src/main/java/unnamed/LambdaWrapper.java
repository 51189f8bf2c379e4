/*
 * Hands out a ViewModelStoreOwner on demand by calling the wrapped producer on every invoke.
 */
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/** fragment-ktx's viewModels() lazy owner: the ViewModelStoreOwner the owner producer gives. */
public class LambdaWrapper implements Function0<ViewModelStoreOwner> {
    private final Function0 ownerProducer;

    public LambdaWrapper(int id, Function0 ownerProducer) {
        this.ownerProducer = ownerProducer;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        // Throws ClassCastException if the producer returns something that is not a
        // ViewModelStoreOwner.
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
