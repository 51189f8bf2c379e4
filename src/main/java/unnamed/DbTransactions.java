package unnamed;

import kotlin.jvm.functions.Function1;

/** The runner under the name some repositories call it by; see {@link AppDatabase#perform}. */
public final class DbTransactions {
    private DbTransactions() {
    }

    public static <T> T perform(AppDatabase database, boolean readOnly, boolean inTransaction, Function1<? super DatabaseConnection, ? extends T> block) {
        return AppDatabase.perform(database, readOnly, inTransaction, block);
    }
}
