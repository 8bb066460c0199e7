/*
 * Writes one value through a prepared SQLite statement whose SQL text comes from getContentType,
 * with subclasses binding the value in encode.
 */
package unnamed;

public abstract class TypedWriter2<T> {

    public abstract String getContentType();

    public abstract void encode(SqliteStatement2 statement, T value);

    /**
     * A null value writes nothing and returns 0 without preparing a statement. Otherwise the
     * statement is stepped once and closed on both success and failure, any failure is rethrown,
     * and the connection's change count is returned.
     */
    public final int writeTo(SqlConnection connection, T value) {
        if (value == null) {
            return 0;
        }
        SqliteStatement2 statement = connection.prepare(this.getContentType());
        try {
            this.encode(statement, value);
            statement.step();
        }
        catch (Throwable throwable) {
            try {
                throw throwable;
            }
            finally {
                kotlin.jdk7.AutoCloseableKt.closeFinally(statement, throwable);
            }
        }
        kotlin.jdk7.AutoCloseableKt.closeFinally(statement, null);
        return SqliteUtils.countChanges(connection);
    }
}
