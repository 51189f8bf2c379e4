package unnamed;

/**
 * Column lookup by name; the same as {@link StatementColumns#indexOf}.
 */
public final class StatementUtils {
    private StatementUtils() {
    }

    public static int getColumnIndex(cj2 statement, String name) {
        return StatementColumns.indexOf(statement, name);
    }
}
