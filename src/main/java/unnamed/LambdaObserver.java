package unnamed;

import kotlin.jvm.functions.Function1;

/** The observer wrapper under the name the estimate editor and settings use; see {@link LiveDataObserver}. */
public class LambdaObserver extends LiveDataObserver {
    public LambdaObserver(int kind, Function1 function) {
        super(kind, function);
    }
}
