package unnamed;

import kotlin.jvm.functions.Function1;

/** A query class's body under the name part of the code uses: {@code call} is {@code invoke}. */
public interface ConnectionFunction extends Function1<Object, Object> {
    Object call(Object connection);

    @Override
    default Object invoke(Object connection) {
        return call(connection);
    }
}
