/*
 * Adapts an Android SQLiteStatement to StatementBase and Countable. getCount runs it as an update
 * or delete and returns the affected row count, and reset executes it without a result.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

/**
 * Wraps a compiled {@link SQLiteStatement}.
 */
public final class SqliteStatement extends StatementBase implements Countable {
    public final SQLiteStatement statement;

    public SqliteStatement(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public int getCount() {
        return statement.executeUpdateDelete();
    }

    /**
     * Executes the statement.
     */
    @Override
    public void reset() {
        statement.execute();
    }
}
