/*
 * Declares a closeable database handle. It offers cursor-returning queries, row updates, raw SQL
 * execution, compiled statements, attached-database listing and explicit transaction control
 * through begin, mark-successful and end calls.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

public interface DatabaseConnection extends Closeable {
    Cursor query(Callback query);

    Cursor rawQuery(Callback sql, CancellationSignal cs);

    int updateRows(String table, int conflictAlgorithm, ContentValues values, String nullColumnHack, Object[] selections);

    String getPath();

    boolean isOpen();

    /**
     * The default does not close the connection. It only delegates to endTransactionInternal, so
     * its effect is whatever the implementation gives that call.
     */
    default void closeQuietly(){
        endTransactionInternal();
    }

    boolean isWriteAheadLoggingEnabled();

    void executeSql(String sql, Object[] bindArgs);

    void endTransactionInternal();

    boolean isReadOnly();

    Countable compileStatement(String deleteIfNeeded);

    void endTransaction();

    boolean inTransaction();

    void beginTransaction();

    void beginTransactionNonExclusive();

    void setTransactionSuccessful();

    List<Pair<String, String>> getAttachedDbs();

    void execSQL(String sql);
}
