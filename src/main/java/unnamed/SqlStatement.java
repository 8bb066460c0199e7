/*
 * Models a prepared SQL statement: values are bound to parameters by index, step advances through
 * result rows, columns are read by index, and reset, clearBindings and close manage reuse and
 * release.
 */
package unnamed;

public interface SqlStatement extends AutoCloseable {
    void bindBlob(int index, byte[] value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindText(int index, String value);

    @Override
    void close();

    void clearBindings();

    byte[] getBlob(int index);

    int getColumnCount();

    String getColumnName(int columnIndex);

    long getLong(int index);

    String getText(int index);

    boolean isNull(int index);

    /**
     * Any non-zero integer reads as true.
     */
    default boolean getBoolean(int index) {
        return getLong(index) != 0L;
    }

    void reset();

    boolean step();
}
