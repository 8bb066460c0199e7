/*
 * Maps the snapshot table to entities. Each DAO method wraps its SQL in performSuspending, which
 * supplies a connection, and hands that connection to a top-level extension that prepares the
 * statement, binds arguments, steps rows into result objects and closes the statement. Three
 * listing readers take columns by position, so their SELECT lists and readers must change
 * together, while runQuery and findByPath look columns up by name. Inserts go through the nested
 * adapter, whose placeholder order fixes the binding order.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import kotlin.reflect.KClass

/**
 * Reads and writes the `snapshot` table. Every read asks for a read-only, non-exclusive
 * connection; only insertAll asks for an exclusive write connection.
 */
class SnapshotDao(private val database: RoomDatabase) : SnapshotSearcher {
    /**
     * Reached by the private insertAll extension, which receives this DAO from the transaction
     * lambda.
     */
    val snapshotInsertAdapter: EntityInsertAdapter<FileSnapshot2> = SnapshotInsertAdapter()

    override suspend fun runQuery(query: SupportSQLiteQuery): List<SearchResult2> {
        // copyFrom captures the caller's SQL and arguments; the raw query keeps a binding function
        // that queryEntriesWithMigration applies to the prepared statement.
        val action = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        val sql = action.sql
        return performSuspending(database, isReadOnly = true, inTransaction = false) { conn ->
            conn.queryEntriesWithMigration(sql, action)
        }
    }

    override suspend fun findByName(path: String): List<SnapshotIndex> {
        return performSuspending(database, isReadOnly = true, inTransaction = false) { conn ->
            val sql = """
        SELECT id, name, path, last_modified
        FROM snapshot
        WHERE path = ?
        ORDER BY last_modified DESC
        """
            // Matches rows on path and, through ORDER BY, returns them newest first; an unknown
            // path gives an empty list.
            conn.queryByPath(sql, path)
        }
    }

    override suspend fun queryChunk(ids: List<String>): List<SnapshotCount> {
        val builder = StringBuilder()
        builder.append("""
        SELECT path, char_count, cjk_count, lang_word_count, not_sign_count
        FROM snapshot 
        WHERE id IN (""")
        // Writes one comma-separated ? per id, so three ids give IN (?,?,?); findCharCountsByIds
        // binds them in list order.
        appendPlaceholders(builder, ids.size)
        val sql = builder.append(")").append("\n").append("        ").toString()

        return performSuspending(database, isReadOnly = true, inTransaction = false) { conn ->
            conn.findCharCountsByIds(sql, ids)
        }
    }

    override suspend fun getAll(): List<SnapshotIndex> {
        return performSuspending(database, isReadOnly = true, inTransaction = false) { conn ->
            val sql = """
        SELECT id, name, path, MAX(last_modified) as last_modified
        FROM snapshot
        GROUP BY path
        """
            // GROUP BY path with MAX(last_modified) yields one row per path, and SQLite takes the
            // bare id and name from the row holding that maximum.
            conn.queryLatestPerPath(sql)
        }
    }

    override suspend fun insertAll(snapshots: List<FileSnapshot2>) {
        // Runs as one write transaction so the list is stored together; INSERT OR ABORT makes a
        // constraint violation, such as a repeated key, throw.
        return performSuspending(database, isReadOnly = false, inTransaction = true) { conn ->
            conn.insertAll(this, snapshots)
        }
    }

    override suspend fun findByPath(id: String): FileSnapshot2? {
        return performSuspending(database, isReadOnly = true, inTransaction = false) { conn ->
            val sql = """
        SELECT *
        FROM snapshot
        WHERE id = ?
        """
            // Filters on id; returns null when no row has it.
            conn.queryById(sql, id)
        }
    }

    /**
     * Fills the nine placeholders 1 to 9 in the column order written in createQuery, so a new
     * column must be added to both.
     */
    class SnapshotInsertAdapter : EntityInsertAdapter<FileSnapshot2>() {
        override fun createQuery(): String {
            return "INSERT OR ABORT INTO `snapshot` (`id`,`name`,`path`,`content`,`last_modified`,`char_count`,`cjk_count`,`lang_word_count`,`not_sign_count`) VALUES (?,?,?,?,?,?,?,?,?)"
        }

        override fun bind(statement: SQLiteStatement, entity: FileSnapshot2) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.path)
            // The content column holds transformedContent, which queryById reads back into the
            // same property.
            statement.bindText(4, entity.transformedContent)
            statement.bindLong(5, entity.lastModified)
            // Counts are Int in the entity and widened to Long for binding; every reader narrows
            // them back with toInt.
            statement.bindLong(6, entity.charCount.toLong())
            statement.bindLong(7, entity.cjkCount.toLong())
            statement.bindLong(8, entity.langWordCount.toLong())
            statement.bindLong(9, entity.notSignCount.toLong())
        }
    }

    companion object {
        fun dependencies(): List<KClass<*>> {
            return emptyList()
        }
    }
}

/**
 * Lets the transaction lambda, whose receiver is the connection, reach the DAO's adapter.
 */
private fun SQLiteConnection.insertAll(
    dao: SnapshotDao,
    snapshots: List<FileSnapshot2>
) {
    dao.snapshotInsertAdapter.insert(this, snapshots)
}

/**
 * Columns 0 to 4 are read by position and must match the SELECT list in queryChunk. Rows follow
 * database order, not ids order, and an id with no row is simply absent.
 */
fun SQLiteConnection.findCharCountsByIds(
    sql: String,
    ids: List<String>,
): List<SnapshotCount> {
    val stmt = this.prepare(sql)
    try {
        // Parameters are 1-based, so the id at list index 0 binds to parameter 1.
        ids.forEachIndexed { index, id ->
            stmt.bindText(index + 1, id)
        }
        val _result = mutableListOf<SnapshotCount>()
        while (stmt.step()) {
            val _tmpPath = stmt.getText(0)
            // toInt keeps only the low 32 bits, so a stored count above Int.MAX_VALUE would come
            // back changed rather than failing.
            val _tmpCharCount = stmt.getLong(1).toInt()
            val _tmpCjkCount = stmt.getLong(2).toInt()
            val _tmpLangWordCount = stmt.getLong(3).toInt()
            val _tmpNotSignCount = stmt.getLong(4).toInt()
            _result.add(
                SnapshotCount(
                    _tmpPath,
                    _tmpCharCount,
                    _tmpCjkCount,
                    _tmpLangWordCount,
                    _tmpNotSignCount,
                )
            )
        }
        return _result
    } finally {
        // Closing in finally releases the statement even when binding or stepping throws.
        stmt.close()
    }
}

/**
 * Reads a caller-supplied query by column name, so its SELECT may list columns in any order. path
 * and name are required, last_modified and search_mode default to 0 when absent, and preview is
 * null when absent or NULL.
 */
fun SQLiteConnection.queryEntriesWithMigration(
    sql: String,
    query: RoomRawQuery,
): List<SearchResult2> {
    val stmt = this.prepare(sql)
    try {
        // Applies the arguments captured by copyFrom in runQuery, in their original order.
        query.getBindingFunction().invoke(stmt)
        // getColumnIndex returns -1 for a column the result lacks; the checks below test for it on
        // every row.
        val _columnIndexOfPath = getColumnIndex(stmt, "path")
        val _columnIndexOfName = getColumnIndex(stmt, "name")
        val _columnIndexOfLastModified = getColumnIndex(stmt, "last_modified")
        val _columnIndexOfSearchMode = getColumnIndex(stmt, "search_mode")
        val _columnIndexOfPreview = getColumnIndex(stmt, "preview")
        val _result = mutableListOf<SearchResult2>()
        while (stmt.step()) {
            val _item: SearchResult2
            val _tmpPath: String
            // error throws IllegalStateException only once a row is stepped, so a query returning
            // no rows succeeds even without path.
            if (_columnIndexOfPath == -1) {
                error("Missing column 'path' for a NON-NULL value, column not found in result.")
            } else {
                _tmpPath = stmt.getText(_columnIndexOfPath)
            }
            val _tmpName: String
            if (_columnIndexOfName == -1) {
                error("Missing column 'name' for a NON-NULL value, column not found in result.")
            } else {
                _tmpName = stmt.getText(_columnIndexOfName)
            }
            val _tmpLastModified: Long
            if (_columnIndexOfLastModified == -1) {
                _tmpLastModified = 0L
            } else {
                _tmpLastModified = stmt.getLong(_columnIndexOfLastModified)
            }
            val _tmpSearchMode: Int
            if (_columnIndexOfSearchMode == -1) {
                _tmpSearchMode = 0
            } else {
                // search_mode is read as Long and narrowed to Int, the same as the count columns.
                _tmpSearchMode = stmt.getLong(_columnIndexOfSearchMode).toInt()
            }
            val _tmpPreview: String?
            if (_columnIndexOfPreview == -1 || stmt.isNull(_columnIndexOfPreview)) {
                _tmpPreview = null
            } else {
                _tmpPreview = stmt.getText(_columnIndexOfPreview)
            }
            _item = SearchResult2(
                _tmpPath,
                _tmpName,
                _tmpLastModified,
                _tmpSearchMode,
                _tmpPreview,
            )
            _result.add(_item)
        }
        return _result
    } finally {
        stmt.close()
    }
}

/**
 * Columns 0 to 3 are positional and must match the order id, name, path, last_modified in
 * getAll.
 */
fun SQLiteConnection.queryLatestPerPath(sql: String): List<SnapshotIndex> {
    val stmt = this.prepare(sql)
    try {
        val _result = mutableListOf<SnapshotIndex>()
        while (stmt.step()) {
            val _tmpId: String
            _tmpId = stmt.getText(0)
            val _tmpName: String
            _tmpName = stmt.getText(1)
            val _tmpPath: String
            _tmpPath = stmt.getText(2)
            val _tmpLastModified: Long
            // Column 3 is the MAX(last_modified) alias, so it holds the newest timestamp per path.
            _tmpLastModified = stmt.getLong(3)
            _result.add(
                SnapshotIndex(
                    _tmpId,
                    _tmpName,
                    _tmpPath,
                    _tmpLastModified,
                )
            )
        }
        return _result
    } finally {
        stmt.close()
    }
}

/**
 * Columns 0 to 3 are positional and must match the SELECT order in findByName.
 */
fun SQLiteConnection.queryByPath(sql: String, path: String): List<SnapshotIndex> {
    val stmt = this.prepare(sql)
    try {
        // Parameter 1 is the single ? in findByName's WHERE clause.
        stmt.bindText(1, path)
        val _result = mutableListOf<SnapshotIndex>()
        while (stmt.step()) {
            val _tmpId: String
            _tmpId = stmt.getText(0)
            val _tmpName: String
            _tmpName = stmt.getText(1)
            val _tmpPath: String
            _tmpPath = stmt.getText(2)
            val _tmpLastModified: Long
            _tmpLastModified = stmt.getLong(3)
            _result.add(
                SnapshotIndex(
                    _tmpId,
                    _tmpName,
                    _tmpPath,
                    _tmpLastModified,
                )
            )
        }
        return _result
    } finally {
        stmt.close()
    }
}

/**
 * Resolves every column by name up front, so a missing column throws before any row is read and
 * the table's column order does not matter for SELECT *.
 */
fun SQLiteConnection.queryById(
    sql: String,
    id: String,
): FileSnapshot2? {
    val stmt = this.prepare(sql)
    try {
        stmt.bindText(1, id)
        val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
        val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
        val _columnIndexOfPath = getColumnIndexOrThrow(stmt, "path")
        val _columnIndexOfContent = getColumnIndexOrThrow(stmt, "content")
        val _columnIndexOfLastModified = getColumnIndexOrThrow(stmt, "last_modified")
        val _columnIndexOfCharCount = getColumnIndexOrThrow(stmt, "char_count")
        val _columnIndexOfCjkCount = getColumnIndexOrThrow(stmt, "cjk_count")
        val _columnIndexOfLangWordCount = getColumnIndexOrThrow(stmt, "lang_word_count")
        val _columnIndexOfNotSignCount = getColumnIndexOrThrow(stmt, "not_sign_count")
        val _result: FileSnapshot2?
        if (stmt.step()) {
            val _tmpId: String
            _tmpId = stmt.getText(_columnIndexOfId)
            val _tmpName: String
            _tmpName = stmt.getText(_columnIndexOfName)
            val _tmpPath: String
            _tmpPath = stmt.getText(_columnIndexOfPath)
            val _tmpContent: String
            _tmpContent = stmt.getText(_columnIndexOfContent)
            val _tmpLastModified: Long
            _tmpLastModified = stmt.getLong(_columnIndexOfLastModified)
            val _tmpCharCount: Int
            // Narrowed from Long to Int, mirroring the widening in SnapshotInsertAdapter.bind.
            _tmpCharCount = stmt.getLong(_columnIndexOfCharCount).toInt()
            val _tmpCjkCount: Int
            _tmpCjkCount = stmt.getLong(_columnIndexOfCjkCount).toInt()
            val _tmpLangWordCount: Int
            _tmpLangWordCount = stmt.getLong(_columnIndexOfLangWordCount).toInt()
            val _tmpNotSignCount: Int
            _tmpNotSignCount = stmt.getLong(_columnIndexOfNotSignCount).toInt()
            _result = FileSnapshot2(
                id = _tmpId,
                name = _tmpName,
                path = _tmpPath,
                transformedContent = _tmpContent,
                lastModified = _tmpLastModified,
                charCount = _tmpCharCount,
                cjkCount = _tmpCjkCount,
                langWordCount = _tmpLangWordCount,
                notSignCount = _tmpNotSignCount,
            )
        } else {
            _result = null
        }
        return _result
    } finally {
        stmt.close()
    }
}
