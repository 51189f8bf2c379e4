package unnamed;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 (a one-argument lambda) under the name its implementers use. */
public interface UnaryCallback extends Function1<Object, Object> {
}
