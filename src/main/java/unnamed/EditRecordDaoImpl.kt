/*
 * Stores and queries edit records in the edit_record table through Room's connection API. One
 * insert adapter, built at construction, binds path, text index and time for both single and batch
 * saves. The three queries each prepare their SQL, bind one argument, map columns by position into
 * EditRecord, and close the statement in a finally block. Writes run through performSuspending as
 * writable transactions, and reads run as read-only work.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
internal class EditRecordDaoImpl(private val __db: RoomDatabase) : ContactStore {
    private val __insertAdapterOfEditRecord: EntityInsertAdapter<EditRecord>

    init {
        val _tmpInsertAdapter = object : EntityInsertAdapter<EditRecord>() {
            // On a constraint conflict the stored row is replaced by the new one instead of the
            // insert failing.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `edit_record` (`path`,`text_index`,`time`) VALUES (?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: EditRecord) {
                statement.bindText(1, entity.path)
                // The Int index is widened to Long for SQLite and narrowed back with toInt when
                // read, so values written here round-trip unchanged.
                statement.bindLong(2, entity.textIndex.toLong())
                statement.bindLong(3, entity.time)
            }
        }
        this.__insertAdapterOfEditRecord = _tmpInsertAdapter
    }

    override suspend fun save(record: EditRecord): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        __insertAdapterOfEditRecord.insert(_connection, record)
    }

    /**
     * The whole list is inserted inside one transaction, and an empty list writes nothing.
     */
    override suspend fun saveAll(list: List<EditRecord>): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        __insertAdapterOfEditRecord.insert(_connection, list)
    }

    /**
     * Matches the path exactly and returns null when no row matches; if several rows match, only
     * the first row SQLite yields is returned.
     */
    override suspend fun findByName(path: String): EditRecord? {
        val _sql: String = "\n" +
                "        SELECT path, text_index, time \n" +
                "        FROM edit_record\n" +
                "        WHERE path = ?\n" +
                "        "
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, path)
                val _result: EditRecord?
                if (_stmt.step()) {
                    val _tmpPath: String
                    _tmpPath = _stmt.getText(0)
                    val _tmpTextIndex: Int
                    _tmpTextIndex = _stmt.getLong(1).toInt()
                    val _tmpTime: Long
                    _tmpTime = _stmt.getLong(2)
                    _result = EditRecord(_tmpPath, _tmpTextIndex, _tmpTime)
                } else {
                    _result = null
                }
                return@performSuspending _result
            } finally {
                // Closing in finally releases the statement even when binding or reading a column
                // throws.
                _stmt.close()
            }
        }
    }

    /**
     * The argument is a LIKE pattern, so the caller supplies the wildcards: for example "notes/%"
     * matches every path starting with "notes/", and the row with the newest time wins. SQLite's
     * LIKE ignores ASCII case by default.
     */
    override suspend fun findByKey(pathPattern: String): EditRecord? {
        val _sql: String = "\n" +
                "        SELECT path, text_index, time\n" +
                "        FROM edit_record\n" +
                "        WHERE path LIKE ?\n" +
                "        ORDER BY time DESC\n" +
                "        LIMIT 1\n" +
                "        "
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, pathPattern)
                val _result: EditRecord?
                if (_stmt.step()) {
                    val _tmpPath: String
                    _tmpPath = _stmt.getText(0)
                    val _tmpTextIndex: Int
                    _tmpTextIndex = _stmt.getLong(1).toInt()
                    val _tmpTime: Long
                    _tmpTime = _stmt.getLong(2)
                    _result = EditRecord(_tmpPath, _tmpTextIndex, _tmpTime)
                } else {
                    _result = null
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns records newest first, at most limit of them; a limit of 0 gives an empty list, and
     * SQLite treats a negative limit as no limit.
     */
    override suspend fun listPage(limit: Int): List<EditRecord> {
        val _sql: String = "\n" +
                "        SELECT path, text_index, time\n" +
                "        FROM edit_record\n" +
                "        ORDER BY time DESC\n" +
                "        LIMIT ?\n" +
                "        "
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, limit.toLong())
                val _result: MutableList<EditRecord> = mutableListOf()
                while (_stmt.step()) {
                    val _item: EditRecord
                    val _tmpPath: String
                    _tmpPath = _stmt.getText(0)
                    val _tmpTextIndex: Int
                    _tmpTextIndex = _stmt.getLong(1).toInt()
                    val _tmpTime: Long
                    _tmpTime = _stmt.getLong(2)
                    _item = EditRecord(_tmpPath, _tmpTextIndex, _tmpTime)
                    _result.add(_item)
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Empty because every column maps directly to a String, Int or Long.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
