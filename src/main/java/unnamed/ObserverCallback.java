package unnamed;

import kotlin.jvm.functions.Function1;

/** An Observer that hands every value to a function (see LiveDataObserver). */
public final class ObserverCallback extends ActionConsumer {
    public ObserverCallback(int kind, Function1 function) {
        super(kind, function);
    }
}
