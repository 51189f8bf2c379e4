package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's Function1 under the name the screens hand their menu, search and result callbacks by
 * (BaseActivity.addResultListener, addDualListener, addTripleListener).
 */
public interface Function1Callback<P, R> extends Function1<P, R> {
}
