package unnamed;

/**
 * Extends AutoCloseable, so a connection works in try-with-resources.
 */
public interface Database extends AutoCloseable {
    SqlStatement compileStatement(String sql);

    boolean isOpen();
}
