package unnamed;

import kotlin.jvm.functions.Function1;

/** A query class's body under the name part of the code uses: {@code execute} is {@code invoke}. */
public interface QueryFunction extends Function1<Object, Object> {
    Object execute(Object connection);

    @Override
    default Object invoke(Object connection) {
        return execute(connection);
    }
}
