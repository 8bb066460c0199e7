/*
 * Reads and writes the snapshot table. Each query method builds its SQL, then passes the database,
 * two boolean flags and a connection lambda to Packets.runWithFlags along with the caller's
 * continuation, and the lambda does the statement work on the connection it receives. The read
 * methods pass true,false and insertAll passes false,true. Each reading lambda prepares a
 * statement, binds parameters, steps over the rows into result objects and closes the statement in
 * finally, so a failed bind or mapping still releases it. Inserts go through the adapter the DAO
 * holds, and search and forEachCount use the interface defaults.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

public final class SnapshotDaoImpl implements SnapshotDao {
    public static final Companion Companion = new Companion(null);
    public final Database __db;
    /**
     * One adapter per DAO, reused for every insertAll batch; it binds each FileSnapshot to the
     * nine-column INSERT.
     */
    public final InsertionAdapter<FileSnapshot> insertionAdapter;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final List<KClass<?>> getMigrations() {
            return CollectionHelpers.emptyList();
        }
    }

    public SnapshotDaoImpl(Database __db) {
        // getClass() serves as a null check, so a null database fails here with a
        // NullPointerException.
        __db.getClass();
        this.__db = __db;
        this.insertionAdapter = new SnapshotInsertAdapter();
    }

    /**
     * Columns are read by position, matching the findByName SELECT order: 0 id, 1 name, 2 path, 3
     * last_modified. When no row matches, the result is an empty list, never null.
     */
    public static List findByName$lambda$0(String sql, String path, SqlConnection _connection) {
        _connection.getClass();
        SqliteStatement2 _stmt = _connection.prepare(sql);
        try {
            _stmt.bindText(1, path);
            ArrayList _result = new ArrayList();
            while (_stmt.step()) {
                String id = _stmt.getString(0);
                String name = _stmt.getString(1);
                _result.add(new FileItem3(id, name, _stmt.getString(2), _stmt.getLong(3)));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Uses the same positional mapping but binds no parameters. Column 3 holds the
     * MAX(last_modified) alias, so each item carries the newest timestamp of its path.
     */
    public static List getAll$lambda$1(String sql, SqlConnection _connection) {
        _connection.getClass();
        SqliteStatement2 _stmt = _connection.prepare(sql);
        try {
            ArrayList _result = new ArrayList();
            while (_stmt.step()) {
                _result.add(new FileItem3(_stmt.getString(0), _stmt.getString(1), _stmt.getString(2), _stmt.getLong(3)));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    public static List queryChunk$lambda$2(String sql, List list, SqlConnection _connection) {
        _connection.getClass();
        SqliteStatement2 _stmt = _connection.prepare(sql);
        try {
            Iterator<String> it = list.iterator();
            // SQLite parameters are 1-based, so the list items bind in iteration order: ids [a, b]
            // bind a to 1 and b to 2. The count always matches, because queryChunk appended
            // list.size() placeholders.
            int _argIndex = 1;
            while (it.hasNext()) {
                Object element = it.next();
                _stmt.bindText(_argIndex, (String) element);
                _argIndex++;
            }
            ArrayList _result = new ArrayList();
            while (_stmt.step()) {
                // Each row gives the path and then four counts; the int casts keep only the low 32
                // bits of each stored long.
                _result.add(new SnapshotCount(_stmt.getString(0), (int) _stmt.getLong(1), (int) _stmt.getLong(2), (int) _stmt.getLong(3), (int) _stmt.getLong(4)));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    public static FileSnapshot findByPath$lambda$3(String sql, String id, SqlConnection _connection) {
        _connection.getClass();
        SqliteStatement2 _stmt = _connection.prepare(sql);
        try {
            _stmt.bindText(1, id);
            // SELECT * has no fixed column order, so all nine positions are resolved by name
            // first; a missing column throws before any row is read.
            int _columnIndexOfId = CursorAccessKt.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfName = CursorAccessKt.getColumnIndexOrThrow(_stmt, "name");
            int _columnIndexOfPath = CursorAccessKt.getColumnIndexOrThrow(_stmt, "path");
            int _columnIndexOfTransformedContent = CursorAccessKt.getColumnIndexOrThrow(_stmt, "content");
            int _columnIndexOfLastModified = CursorAccessKt.getColumnIndexOrThrow(_stmt, "last_modified");
            int _columnIndexOfCharCount = CursorAccessKt.getColumnIndexOrThrow(_stmt, "char_count");
            int _columnIndexOfCjkCount = CursorAccessKt.getColumnIndexOrThrow(_stmt, "cjk_count");
            int _columnIndexOfLangWordCount = CursorAccessKt.getColumnIndexOrThrow(_stmt, "lang_word_count");
            int _columnIndexOfNotSignCount = CursorAccessKt.getColumnIndexOrThrow(_stmt, "not_sign_count");
            // Only the first row is mapped; when no row has the id, the result is null.
            if (_stmt.step()) {
                return new FileSnapshot(_stmt.getString(_columnIndexOfId), _stmt.getString(_columnIndexOfName), _stmt.getString(_columnIndexOfPath), _stmt.getString(_columnIndexOfTransformedContent), _stmt.getLong(_columnIndexOfLastModified), (int) _stmt.getLong(_columnIndexOfCharCount), (int) _stmt.getLong(_columnIndexOfCjkCount), (int) _stmt.getLong(_columnIndexOfLangWordCount), (int) _stmt.getLong(_columnIndexOfNotSignCount));
            }
            return null;
        } finally {
            _stmt.close();
        }
    }

    /**
     * The adapter writes the whole list on this connection; returning Unit lets the write use the
     * same runner as the reads.
     */
    public static Unit insertAll$lambda$4(SnapshotDaoImpl snapshotDaoImpl, List list, SqlConnection connection) {
        connection.getClass();
        snapshotDaoImpl.insertionAdapter.writeAll(connection, list);
        return Unit.INSTANCE;
    }

    public static List runQuery$lambda$5(String sql, RawQuery query, SqlConnection _connection) {
        _connection.getClass();
        SqliteStatement2 _stmt = _connection.prepare(sql);
        try {
            // The raw query's own binding block runs first, so its parameters are set before any
            // row is stepped.
            query.getBlock().invoke(_stmt);
            // getColumnIndex returns -1 for an absent column instead of throwing, so this query
            // accepts result sets that leave out some fields.
            int _columnIndexOfPath = CursorAccessKt.getColumnIndex(_stmt, "path");
            int _columnIndexOfName = CursorAccessKt.getColumnIndex(_stmt, "name");
            int _columnIndexOfLastModified = CursorAccessKt.getColumnIndex(_stmt, "last_modified");
            int _columnIndexOfSearchMode = CursorAccessKt.getColumnIndex(_stmt, "search_mode");
            int _columnIndexOfPreview = CursorAccessKt.getColumnIndex(_stmt, "preview");
            ArrayList _result = new ArrayList();
            while (_stmt.step()) {
                // path and name are required, but their absence throws only once a row is read, so
                // an empty result passes without error.
                if (_columnIndexOfPath == -1) {
                    throw new IllegalStateException("Missing column 'path' for a NON-NULL value, column not found in result.");
                }
                String path = _stmt.getString(_columnIndexOfPath);
                if (_columnIndexOfName == -1) {
                    throw new IllegalStateException("Missing column 'name' for a NON-NULL value, column not found in result.");
                }
                String name = _stmt.getString(_columnIndexOfName);
                // Optional columns fall back to defaults: last_modified and search_mode become 0,
                // and preview becomes null, which also covers a SQL NULL preview.
                long lastModified = _columnIndexOfLastModified != -1 ? _stmt.getLong(_columnIndexOfLastModified) : 0L;
                int searchMode = _columnIndexOfSearchMode != -1 ? (int) _stmt.getLong(_columnIndexOfSearchMode) : 0;
                _result.add(new SearchResult2(path, name, lastModified, searchMode, (_columnIndexOfPreview == -1 || _stmt.isNull(_columnIndexOfPreview)) ? null : _stmt.getString(_columnIndexOfPreview)));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    @Override
    public Object findByName(final String path, Continuation<? super List<FileItem3>> continuation) {
        // Rows for the given path come back newest first, through ORDER BY last_modified DESC.
        return Packets.runWithFlags(this.__db, true, false,
                connection -> SnapshotDaoImpl.findByName$lambda$0("\n        SELECT id, name, path, last_modified\n        FROM snapshot\n        WHERE path = ?\n        ORDER BY last_modified DESC\n        ", path, connection),
                continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<FileItem3>> continuation) {
        // GROUP BY path yields one row per path. With a single MAX aggregate, SQLite fills the
        // bare id and name columns from the row that holds the maximum.
        String _sql = "\n        SELECT id, name, path, MAX(last_modified) as last_modified\n        FROM snapshot\n        GROUP BY path\n        ";
        return Packets.runWithFlags(this.__db, true, false,
                connection -> SnapshotDaoImpl.getAll$lambda$1(_sql, connection),
                continuation);
    }

    @Override
    public Object queryChunk(final List<String> list, Continuation<? super List<SnapshotCount>> continuation) {
        StringBuilder builder = new StringBuilder();
        builder.append("\n        SELECT path, char_count, cjk_count, lang_word_count, not_sign_count\n        FROM snapshot \n        WHERE id IN (");
        // One placeholder is appended for each list item, and the lambda binds them in the same
        // order. The trailing newline and spaces only pad the SQL text.
        QueryStrings.appendPlaceholders(builder, list.size());
        builder.append(")");
        builder.append("\n");
        builder.append("        ");
        final String _sql = builder.toString();
        return Packets.runWithFlags(this.__db, true, false,
                connection -> SnapshotDaoImpl.queryChunk$lambda$2(_sql, list, connection),
                continuation);
    }

    @Override
    public Object findByPath(final String id, Continuation<? super FileSnapshot> continuation) {
        return Packets.runWithFlags(this.__db, true, false,
                connection -> SnapshotDaoImpl.findByPath$lambda$3("\n        SELECT *\n        FROM snapshot\n        WHERE id = ?\n        ", id, connection),
                continuation);
    }

    @Override
    public Object insertAll(final List<FileSnapshot> list, Continuation<? super Unit> continuation) {
        Object result = Packets.runWithFlags(this.__db, false, true,
                connection -> SnapshotDaoImpl.insertAll$lambda$4(this, list, connection),
                continuation);
        // A COROUTINE_SUSPENDED marker from the runner is passed up unchanged so the caller
        // resumes later. Any other return means the insert has finished, and Unit replaces it.
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object runQuery(final SupportQuery query, Continuation<? super List<SearchResult2>> continuation) {
        // The SupportQuery is converted to a RawQuery once, and the lambda captures both its SQL
        // text and its binding block.
        final RawQuery _statement = SqliteQuery.Companion.create(query).toRawQuery();
        final String _sql = _statement.getSql();
        return Packets.runWithFlags(this.__db, true, false,
                connection -> SnapshotDaoImpl.runQuery$lambda$5(_sql, _statement, connection),
                continuation);
    }

    @Override
    public Object search(String query, String path, Continuation<? super List<SearchResult2>> continuation) {
        // Uses the SnapshotDao default implementation unchanged.
        return SnapshotDao.super.search(query, path, continuation);
    }

    @Override
    public Object forEachCount(List<String> list, Callback<? super SnapshotCount, Unit> callback, Continuation<? super Unit> continuation) {
        // Uses the SnapshotDao default implementation unchanged.
        return SnapshotDao.super.forEachCount(list, callback, continuation);
    }
}
