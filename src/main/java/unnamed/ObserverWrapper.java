package unnamed;

import kotlin.jvm.functions.Function1;

/** An Observer that hands every value to a function (see LiveDataObserver). */
public final class ObserverWrapper extends ActionConsumer {
    public ObserverWrapper(int kind, Function1 function) {
        super(kind, function);
    }
}
