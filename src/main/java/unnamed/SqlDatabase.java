/*
 * Database abstraction shaped like Android's SQLite database. It covers transactions, statement
 * preparation, cursor queries with optional cancellation, parameterized exec and update,
 * maintenance such as vacuum and checkpoint, and state queries like path, locale, corruption and
 * open or read-only status.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

public interface SqlDatabase extends Closeable {
    void beginTransaction();
    void endTransaction();
    boolean inTransaction();
    PrivateModeCallback prepare(String sql);
    Cursor query(Callback6 callback, CancellationSignal cancellationSignal);
    Cursor rawQuery(Callback6 callback);
    void execSql(String sql, Object[] bindArgs);
    int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs);
    void vacuum();
    List<Pair<String, String>> getAttachedDbs();
    String getPath();
    boolean isCorrupt();
    boolean isOpen();
    boolean isReadOnly();
    void setLocale(String locale);
    void checkpoint();
    void shutdown();
    /**
     * dispose is only an alias for shutdown, so overriding shutdown changes both. close from
     * Closeable is not routed through it here.
     */
    default void dispose() {
        shutdown();
    }
}
