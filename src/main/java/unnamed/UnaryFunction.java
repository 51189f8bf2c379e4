package unnamed;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 under the name part of the query code uses. */
public interface UnaryFunction extends Function1<Object, Object> {
}
