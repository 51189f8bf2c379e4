package unnamed;

/**
 * Finds a column of a statement's result by name, as the generated query code asks for it.
 */
public final class StatementColumns {
    private StatementColumns() {
    }

    /** The column's index; throws when the result has no such column. */
    public static int indexOf(cj2 statement, String name) {
        int index = indexOrMinus(statement, name);
        if (index < 0) {
            throw new IllegalArgumentException("column '" + name + "' does not exist");
        }
        return index;
    }

    /** The column's index, also found when written `name`; -1 when the result has none. */
    public static int indexOrMinus(cj2 statement, String name) {
        int index = statement.getColumnIndex(name);
        if (index < 0) {
            index = statement.getColumnIndex("`" + name + "`");
        }
        return index;
    }
}
