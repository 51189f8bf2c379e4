package unnamed;

import kotlin.jvm.functions.Function1;

/** The runner under the name some coroutines call it by; see {@link AppDatabase#perform}. */
public final class AppDatabase3 {
    private AppDatabase3() {
    }

    public static <T> T execute(Object continuation, AppDatabase database, boolean readOnly, boolean inTransaction, Function1<? super DatabaseConnection, ? extends T> block) {
        return AppDatabase.perform(database, readOnly, inTransaction, block);
    }
}
