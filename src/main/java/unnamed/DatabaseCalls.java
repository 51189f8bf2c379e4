package unnamed;

import kotlin.jvm.functions.Function1;

/** The runner under the names some repositories and coroutines call it by; see {@link AppDatabase#perform}. */
public final class DatabaseCalls {
    private DatabaseCalls() {
    }

    public static <T> T perform(AppDatabase database, boolean readOnly, boolean inTransaction, Function1<? super DatabaseConnection, ? extends T> block) {
        return AppDatabase.perform(database, readOnly, inTransaction, block);
    }

    public static <T> T execute(AppDatabase database, boolean readOnly, boolean inTransaction, Function1<? super DatabaseConnection, ? extends T> block) {
        return AppDatabase.perform(database, readOnly, inTransaction, block);
    }
}
