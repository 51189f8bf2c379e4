/*
 * Static aliases of AppDatabase.perform: each method passes the database, readOnly, inTransaction
 * and block straight through and returns what perform returns, so results and failures are
 * perform's own.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The runner under the names some coroutines call it by; see {@link AppDatabase#perform}. */
public final class RoomCalls {
    /**
     * Private, so the class is used only through its static methods.
     */
    private RoomCalls() {
    }

    public static <T> T performSuspending(Object continuation, AppDatabase database, boolean readOnly, boolean inTransaction, Function1<? super DatabaseConnection, ? extends T> block) {
        return AppDatabase.perform(database, readOnly, inTransaction, block);
    }

    public static <T> T runSuspending(AppDatabase database, boolean readOnly, boolean inTransaction, Function1<? super DatabaseConnection, ? extends T> block) {
        return AppDatabase.perform(database, readOnly, inTransaction, block);
    }
}
