package unnamed;

import kotlin.jvm.functions.Function1;

/** An Observer that hands every value to a function (see LiveDataObserver). */
public class ObserverTrigger extends LiveDataObserver {
    public ObserverTrigger(int kind, Function1 function) {
        super(kind, function);
    }
}
