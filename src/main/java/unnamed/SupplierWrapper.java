package unnamed;

import kotlin.Lazy;

/** {@link LazyProducer} under the name ItemsFragment uses. */
public final class SupplierWrapper extends LazyProducer {
    public SupplierWrapper(Lazy owner, int kind) {
        super(owner, kind);
    }
}
