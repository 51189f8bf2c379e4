package unnamed;

/**
 * An insertion adapter (the shape Room generates): {@link #createQuery} gives the INSERT statement
 * and {@link #bind} binds one entity to its placeholders.
 */
public abstract class TypeUtils {
    public abstract String createQuery();

    public abstract void bind(SqlStatement statement, Object entity);

    /** Inserts the entity on the connection and gives its row id. */
    public final long insertAndReturnId(Database connection, Object entity) {
        SqlStatement statement = connection.compileStatement(createQuery());
        try {
            bind(statement, entity);
            statement.step();
            return ChangeCounter.lastInsertRowId(connection);
        } finally {
            statement.close();
        }
    }

    /** Inserts the entity, or each entity of a list. */
    public final void insert(Database connection, Object entity) {
        if (entity instanceof Iterable) {
            for (Object each : (Iterable<?>) entity) {
                insertAndReturnId(connection, each);
            }
        } else {
            insertAndReturnId(connection, entity);
        }
    }
}
