package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The short names the generated query code calls: d looks up a column by name (throwing when the
 * result has none), l runs a block on the database ({@link AppDatabase#perform}).
 */
public final class gr {
    private gr() {
    }

    public static int d(cj2 statement, String name) {
        return StatementColumns.indexOf(statement, name);
    }

    public static <T> T l(Object continuation, AppDatabase database, boolean readOnly, boolean inTransaction, Function1<? super DatabaseConnection, ? extends T> block) {
        return AppDatabase.perform(database, readOnly, inTransaction, block);
    }

    public static <T> T l(AppDatabase database, boolean readOnly, boolean inTransaction, Function1<? super DatabaseConnection, ? extends T> block) {
        return AppDatabase.perform(database, readOnly, inTransaction, block);
    }
}
