package unnamed;

/**
 * Builds the entries list of an enum from its values(); and, for the DAO code, how many rows the
 * last write on a connection changed and the row id it inserted.
 */
public final class ChangeCounter {
    private ChangeCounter() {
    }

    public static <E extends Enum<E>> EnumEntries<E> entriesOf(E[] values) {
        return new EnumEntries<>(values);
    }

    /** The rows changed by the last INSERT, UPDATE or DELETE on the connection. */
    public static int countChanges(Database connection) {
        SqlStatement statement = connection.compileStatement("SELECT changes()");
        try {
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    /** The row id of the last row inserted on the connection. */
    public static long lastInsertRowId(Database connection) {
        SqlStatement statement = connection.compileStatement("SELECT last_insert_rowid()");
        try {
            return statement.step() ? statement.getLong(0) : -1L;
        } finally {
            statement.close();
        }
    }
}
