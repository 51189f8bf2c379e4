package unnamed;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2 (also the form of a suspend lambda with one argument) as the code names it. */
public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}
