/*
 * Wraps an SQLiteStatement: getPrivateMode runs it as an update or delete and returns the affected
 * row count, while release executes it with no result.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper
        extends SqliteStatement implements PrivateModeCallback {

    public final SQLiteStatement stmt;

    public SqliteStatementWrapper(SQLiteStatement delegate) {
        super(delegate);
        this.stmt = delegate;
    }

    @Override
    public int getPrivateMode() {
        return this.stmt.executeUpdateDelete();
    }

    @Override
    public void release() {
        this.stmt.execute();
    }
}
