package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * The one connection the query code is handed: the app's open SQLite database, under every
 * connection name the code uses (Database, wi2, DbConnection, DatabaseStatementSource, ConnectionSource). Statements
 * it compiles are {@link SqlStatement}s. Closing it leaves the database open: the database belongs
 * to {@link AppDatabase}.
 */
public final class DatabaseConnection implements wi2, DbConnection, DatabaseStatementSource, ConnectionSource {
    public final SQLiteDatabase database;

    public DatabaseConnection(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public SqlStatement compileStatement(String sql) {
        return new SqlStatement(database, sql);
    }

    @Override
    public boolean isOpen() {
        return database.isOpen();
    }

    @Override
    public void close() {
    }
}
