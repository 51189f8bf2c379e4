package unnamed;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 under its short name: implementers write {@code j}, which is {@code invoke}. */
public interface i61 extends Function1<Object, Object> {
    Object j(Object value);

    @Override
    default Object invoke(Object value) {
        return j(value);
    }
}
