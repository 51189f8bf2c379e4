package unnamed;

/** Column lookup by name; the same as {@link StatementColumns#indexOf}. */
public final class ColumnLookup {
    private ColumnLookup() {
    }

    public static int indexOf(cj2 statement, String name) {
        return StatementColumns.indexOf(statement, name);
    }
}
