package unnamed;

import kotlin.jvm.functions.Function1;

/** The More tab's observers under the name MoreFragment gives them; MoreFragmentHandler holds each index's body. */
public final class ObserveHandler implements Function1 {
    public final MoreFragmentHandler handler;

    public ObserveHandler(MoreFragment fragment, int index) {
        this.handler = new MoreFragmentHandler(fragment, index);
    }

    @Override
    public final Object invoke(Object value) {
        return this.handler.invoke(value);
    }
}
