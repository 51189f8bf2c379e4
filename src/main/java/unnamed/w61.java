package unnamed;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2 under its short name: implementers write {@code g}, which is {@code invoke}. */
public interface w61 extends Function2<Object, Object, Object> {
    Object g(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return g(first, second);
    }
}
