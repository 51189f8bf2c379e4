package unnamed;

import kotlin.jvm.functions.Function1;

/** A query class run on a connection ({@link AppDatabase#perform}): implementers write execute. */
public interface DatabaseCallback extends Function1<Object, Object> {
    Object execute(Object db);

    @Override
    default Object invoke(Object db) {
        return execute(db);
    }
}
