package unnamed;

import kotlin.jvm.functions.Function1;

/** An Observer that hands every value to a function (see LiveDataObserver). */
public class TermsObserver extends LiveDataObserver {
    public TermsObserver(int kind, Function1 function) {
        super(kind, function);
    }
}
