package unnamed;

import kotlin.Lazy;

/** {@link LazyProducer} under the name MoreFragment uses: kind 0 the store, kind 1 the extras. */
public final class LazyFactory extends LazyProducer {
    public LazyFactory(Lazy owner, int kind) {
        super(owner, kind);
    }
}
