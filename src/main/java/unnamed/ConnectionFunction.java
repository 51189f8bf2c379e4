package unnamed;

import kotlin.jvm.functions.Function1;

/** A query class run on a connection ({@link AppDatabase#perform}) that implements call. */
public interface ConnectionFunction extends Function1<Object, Object> {
    Object call(Object connection);

    @Override
    default Object invoke(Object connection) {
        return call(connection);
    }
}
