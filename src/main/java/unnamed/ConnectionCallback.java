package unnamed;

import kotlin.jvm.functions.Function1;

/** A query class run on a connection ({@link AppDatabase#perform}): implementers write invoke. */
public interface ConnectionCallback extends Function1<Object, Object> {
}
