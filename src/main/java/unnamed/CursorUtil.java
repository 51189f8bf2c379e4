/*
 * Static pass-throughs: the column lookup hands its statement and name to
 * StatementColumns.indexOf, and the three runners pass their database, both flags and block
 * unchanged to AppDatabase.perform, returning its result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Column lookup and the runner under the names some query code calls them by; see
 * {@link StatementColumns} and {@link AppDatabase#perform}.
 */
public final class CursorUtil {
    /**
     * Private, so the class is never instantiated and only its static forwarders are used.
     */
    private CursorUtil() {
    }

    public static int getColumnIndexOrThrow(cj2 statement, String name) {
        return StatementColumns.indexOf(statement, name);
    }

    /**
     * The continuation argument is not passed on, so the call runs at once and returns what
     * perform gives back.
     */
    public static <T> T runInTransaction(Object continuation, AppDatabase database, boolean readOnly, boolean inTransaction, Function1<? super DatabaseConnection, ? extends T> block) {
        return AppDatabase.perform(database, readOnly, inTransaction, block);
    }

    public static <T> T execute(AppDatabase database, boolean readOnly, boolean inTransaction, Function1<? super DatabaseConnection, ? extends T> block) {
        return AppDatabase.perform(database, readOnly, inTransaction, block);
    }

    public static <T> T performQuery(AppDatabase database, boolean readOnly, boolean inTransaction, Function1<? super DatabaseConnection, ? extends T> block) {
        return AppDatabase.perform(database, readOnly, inTransaction, block);
    }
}
