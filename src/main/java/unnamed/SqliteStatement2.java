package unnamed;

/**
 * A compiled statement.
 */
public interface SqliteStatement2 extends AutoCloseable{

    /**
     * Binds a value to the specified column index.
     *
     * @param columnIndex column index to bind to.
     * @param value value to bind.
     */
    void bindBlob(int columnIndex, byte[] value);

    /**
     * Binds a value to the specified column index.
     *
     * @param columnIndex column index to bind to
     * @param value value to bind.
     */
    void bindDouble(int columnIndex, double value);

    /**
     * Binds a value to the specified column index.
     *
     * @param columnIndex column index to bind to
     * @param value value to bind.
     */
    void bindLong(int columnIndex, long value);

    /**
     * Binds a value to the specified column index.
     *
     * @param columnIndex column index to bind to
     */
    void bindNull(int columnIndex);

    /**
     * Binds a value to the specified column index.
     *
     * @param columnIndex column index to bind to
     * @param value value to bind.
     */
    void bindText(int columnIndex, String value);

    /**
     * Steps the statement.
     */
    boolean step();

    /**
     * Retrieves a byte[] value from the specified column.
     *
     * @param columnIndex column to retrieve from
     * @return retrieved value
     */
    byte[] getBlob(int columnIndex);

    /**
     * Retrieves a boolean value from the specified column; any non-zero long is true.
     *
     * @param columnIndex column to retrieve from
     * @return retrieved value
     */
    default boolean getBoolean(int columnIndex) {
        // 0 reads false; 1, -1 and 5 read true. What a NULL column reads depends on getLong's
        // value for it.
        return getLong(columnIndex) != 0L;
    }

    /**
     * Retrieves a long value from the specified column.
     *
     * @param columnIndex column to retrieve from
     * @return retrieved value
     */
    long getLong(int columnIndex);

    /**
     * Retrieves a string value from the specified column.
     *
     * @param columnIndex column to retrieve from
     * @return retrieved value
     */
    String getString(int columnIndex);

    /**
     * Returns whether the specified column value is `null`.
     *
     * @param columnIndex column to check
     * @return `true` if the value of column is null, `false` otherwise
     */
    boolean isNull(int columnIndex);

    /**
     * Resets the statement.
     */
    void reset();

    /**
     * @return number of columns reported by the underlying statement.
     */
    int getColumnCount();

    /**
     * @return name of the column at the given index.
     */
    String getColumnName(int columnIndex);

    /** Closes the underlying statement. */
    @Override
    void close();

    /**
     * Clears the bindings held by this statement.
     */
    void clearBindings();
}
