package unnamed;

/**
 * Extends AutoCloseable, so a connection works in try-with-resources.
 */
public interface Database extends AutoCloseable {
    SqlStatement compileStatement(String sql);

    boolean isOpen();

    /** The same as compileStatement, under the names the query code also uses. */
    default SqlStatement prepare(String sql) {
        return compileStatement(sql);
    }

    default SqlStatement B(String sql) {
        return compileStatement(sql);
    }
}
