package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One SQL statement on an Android SQLite database, used the way the query code uses it: bind the
 * arguments (1-based), then step through the rows and read columns (0-based). A statement that
 * returns rows runs as a query on the first step; any other statement runs once on its first step,
 * which then gives false.
 */
public class SqlStatement implements DbStatement, DatabaseStatement {
    private final SQLiteDatabase database;
    private final String sql;
    private final boolean returnsRows;
    private final ArrayList<Object> arguments = new ArrayList<>();
    private Cursor cursor;
    private boolean executed;

    public SqlStatement(SQLiteDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
        String head = sql.trim().toUpperCase(Locale.ROOT);
        this.returnsRows = head.startsWith("SELECT") || head.startsWith("WITH") || head.startsWith("PRAGMA");
    }

    private void setArgument(int index, Object value) {
        while (arguments.size() < index) {
            arguments.add(null);
        }
        arguments.set(index - 1, value);
    }

    public void bindLong(int index, long value) {
        setArgument(index, value);
    }

    public void bindDouble(int index, double value) {
        setArgument(index, value);
    }

    public void bindText(int index, String value) {
        setArgument(index, value);
    }

    public void bindString(int index, String value) {
        setArgument(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        setArgument(index, value);
    }

    public void bindNull(int index) {
        setArgument(index, null);
    }

    private void bindTo(SQLiteProgram program) {
        for (int i = 0; i < arguments.size(); i++) {
            Object value = arguments.get(i);
            if (value == null) {
                program.bindNull(i + 1);
            } else if (value instanceof Long) {
                program.bindLong(i + 1, (Long) value);
            } else if (value instanceof Double) {
                program.bindDouble(i + 1, (Double) value);
            } else if (value instanceof byte[]) {
                program.bindBlob(i + 1, (byte[]) value);
            } else {
                program.bindString(i + 1, (String) value);
            }
        }
    }

    private Cursor cursor() {
        if (cursor == null) {
            cursor = database.rawQueryWithFactory((db, driver, editTable, query) -> {
                bindTo(query);
                return new SQLiteCursor(driver, editTable, query);
            }, sql, null, null);
        }
        return cursor;
    }

    /** Moves to the next row; false when there is none. A statement without rows runs once here. */
    public boolean step() {
        if (returnsRows) {
            return cursor().moveToNext();
        }
        if (!executed) {
            executed = true;
            SQLiteStatement statement = database.compileStatement(sql);
            try {
                bindTo(statement);
                statement.execute();
            } finally {
                statement.close();
            }
        }
        return false;
    }

    public boolean moveToNext() {
        return step();
    }

    public long getLong(int column) {
        return cursor().getLong(column);
    }

    public double getDouble(int column) {
        return cursor().getDouble(column);
    }

    /**
     * The column as text. The amounts' NUMERIC columns keep a number with a fraction as a REAL,
     * and the cursor's own text of a REAL has six significant digits (12345.67 gives "12345.7"):
     * a REAL is given as its double's digits.
     */
    public String getText(int column) {
        Cursor cursor = cursor();
        if (cursor.getType(column) == Cursor.FIELD_TYPE_FLOAT) {
            return java.math.BigDecimal.valueOf(cursor.getDouble(column)).toPlainString();
        }
        return cursor.getString(column);
    }

    public String getString(int column) {
        return getText(column);
    }

    public byte[] getBlob(int column) {
        return cursor().getBlob(column);
    }

    public boolean isNull(int column) {
        return cursor().isNull(column);
    }

    public int getColumnCount() {
        return returnsRows ? cursor().getColumnCount() : 0;
    }

    public String getColumnName(int column) {
        return cursor().getColumnName(column);
    }

    /** Index of the named column, or -1 when the result has none. */
    public int getColumnIndex(String name) {
        return returnsRows ? cursor().getColumnIndex(name) : -1;
    }

    /** Makes the statement run again from the start, with the same bindings. */
    public void reset() {
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
        executed = false;
    }

    public void clearBindings() {
        arguments.clear();
    }

    @Override
    public void close() {
        reset();
    }
}
