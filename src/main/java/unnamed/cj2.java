package unnamed;

/**
 * A compiled statement as the query code uses it (implemented by {@link SqlStatement}): bindings are
 * 1-based, columns 0-based. The one-letter names are the short forms the generated code calls:
 * g bindLong, w bindText, f bindNull, z step, k getText.
 */
public interface cj2 extends AutoCloseable {
    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindText(int index, String value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);

    void bindNull(int index);

    boolean step();

    boolean moveToNext();

    long getLong(int column);

    double getDouble(int column);

    String getText(int column);

    String getString(int column);

    byte[] getBlob(int column);

    boolean isNull(int column);

    int getColumnCount();

    String getColumnName(int column);

    int getColumnIndex(String name);

    void reset();

    @Override
    void close();

    default void bind(int index, long value) {
        bindLong(index, value);
    }

    default void g(int index, long value) {
        bindLong(index, value);
    }

    default void w(int index, String value) {
        bindText(index, value);
    }

    default void f(int index) {
        bindNull(index);
    }

    default boolean next() {
        return step();
    }

    default boolean z() {
        return step();
    }

    default String k(int column) {
        return getText(column);
    }
}
