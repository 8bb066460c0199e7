/*
 * Implements the Room database over three tables: edit_record, the FTS4 virtual table snapshot and
 * count. Each DAO getter returns one object built lazily on first call and bound to this database.
 * An open delegate creates the tables and the identity row on a fresh file, starts invalidation
 * tracking on each open, and before accepting an existing file compares every table with the
 * expected schema, failing on the first mismatch. Clearing, change tracking and dropping all name
 * the same three tables.
 */
package core.writer.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import unnamed.ContactStore;
import unnamed.CountRepository;
import unnamed.EditRecordDaoApi;
import unnamed.EditRecordDaoImpl;
import unnamed.LazyFactory;
import unnamed.SnapshotDao;
import unnamed.SnapshotSearcher;

public final class AppDb_AppDatabase_Impl extends AppDb.AppDatabase {
    /**
     * Backs getSnapshotDao; createSnapshotDao fills it on first access with an EditRecordDaoImpl
     * bound to this database, and later calls return that same object.
     */
    public final Lazy<ContactStore> snapshotDaoProvider;
    {
        snapshotDaoProvider = LazyFactory.createLazy(this::createSnapshotDao);
    }
    
    /**
     * Fills countDaoProvider: the SnapshotDao made here is what getCountDao returns as a
     * SnapshotSearcher.
     */
    private final SnapshotDao createCountDao() {
        return new SnapshotDao(this);
    }
    
    public final Lazy<SnapshotSearcher> countDaoProvider;
    {
        countDaoProvider = LazyFactory.createLazy(this::createCountDao);
    }
    
    /**
     * Fills snapshotDaoProvider, so the ContactStore handed out is this EditRecordDaoImpl.
     */
    private final EditRecordDaoImpl createSnapshotDao() {
        return new EditRecordDaoImpl(this);
    }
    
    @Override
    public EditRecordDaoApi getEditRecordDao() {
        return editRecordDaoProvider.getValue();
    }
    
    /**
     * Backs getEditRecordDao; createEditRecordDao fills it with a CountRepository on first call.
     */
    public final Lazy<EditRecordDaoApi> editRecordDaoProvider;
    {
        editRecordDaoProvider = LazyFactory.createLazy(this::createEditRecordDao);
    }
    
    private final CountRepository createEditRecordDao() {
        return new CountRepository(this);
    }
    
    /**
     * Lets the anonymous open delegate hand each opened connection to this database's
     * internalInitInvalidationTracker.
     */
    private static final void initInvalidationTracker(AppDb_AppDatabase_Impl this$0, SQLiteConnection it) {
        this$0.internalInitInvalidationTracker(it);
    }
    
    @Override
    public void clearAllTables() {
        // Deletes the rows of all three tables; false says there are no foreign keys to handle,
        // matching the empty foreign key sets checked in onValidateSchema.
        super.performClear(false, "edit_record", "snapshot", "count");
    }
    
    @Override
    public List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        return (List)(new ArrayList());
    }
    
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // FTS4 keeps snapshot rows in its shadow table snapshot_content, so mapping the two lets a
        // write there notify observers of snapshot.
        Map shadowTablesMap = (new LinkedHashMap());
        shadowTablesMap.put("snapshot", "snapshot_content");
        Map viewTables = (new LinkedHashMap());
        return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"edit_record", "snapshot", "count"});
    }
    
    @Override
    public RoomOpenDelegate createOpenDelegate() {
        // Schema version 1; when an existing file is opened, Room compares the identity hash
        // stored in room_master_table with the first string here.
        RoomOpenDelegate _openDelegate = (new RoomOpenDelegate(1, "216e55acc27db33f978dcd50cc9a59e9", "bb90ef05caf8e346f745d7e8ba732d3f") {
            @Override
            public void onCreate(SQLiteConnection db) {
            }
            
            @Override
            public void createAllTables(SQLiteConnection db) {
                // path is the primary key, so each path has at most one edit_record row.
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `edit_record` (`path` TEXT NOT NULL, `text_index` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`path`))");
                // A virtual FTS4 table, so its text columns can be searched with full-text
                // queries; its data is stored in shadow tables such as snapshot_content.
                SQLite.execSQL(db, "CREATE VIRTUAL TABLE IF NOT EXISTS `snapshot` USING FTS4(`id` TEXT NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `content` TEXT NOT NULL, `last_modified` INTEGER NOT NULL, `char_count` INTEGER NOT NULL, `cjk_count` INTEGER NOT NULL, `lang_word_count` INTEGER NOT NULL, `not_sign_count` INTEGER NOT NULL)");
                // day_start is the primary key, so there is one count row per distinct day_start
                // value.
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `count` (`day_start` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `file_count` INTEGER NOT NULL, `char_count` INTEGER NOT NULL, `cjk_count` INTEGER NOT NULL, `lang_word_count` INTEGER NOT NULL, `not_sign_count` INTEGER NOT NULL, PRIMARY KEY(`day_start`))");
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the schema identity. Change this string together with the first
                // hash passed to RoomOpenDelegate.
                SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '216e55acc27db33f978dcd50cc9a59e9')");
            }
            
            @Override
            public void onOpen(SQLiteConnection db) {
                // Runs on every open, so change tracking is set up on each new connection.
                initInvalidationTracker(AppDb_AppDatabase_Impl.this, db);
            }
            
            @Override
            public void dropAllTables(SQLiteConnection db) {
                // Drops only the three app tables; room_master_table is left in place.
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `edit_record`");
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `snapshot`");
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `count`");
            }
            
            @Override
            public void onPreMigrate(SQLiteConnection db) {
                // Removes any FTS content sync triggers Room had installed before migration
                // statements run.
                DBUtil.dropFtsSyncTriggers(db);
            }
            
            @Override
            public void onPostMigrate(SQLiteConnection db) {
            }
            
            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db) {
                Map _columnsEditRecord = (new LinkedHashMap());
                // The Column arguments are name, type, not-null, primary key position and default;
                // path is primary key column 1 and the other columns use 0.
                _columnsEditRecord.put("path", new TableInfo.Column("path", "TEXT", true, 1, (String)null, 1));
                _columnsEditRecord.put("text_index", new TableInfo.Column("text_index", "INTEGER", true, 0, (String)null, 1));
                _columnsEditRecord.put("time", new TableInfo.Column("time", "INTEGER", true, 0, (String)null, 1));
                Set _foreignKeysEditRecord = (Set)(new LinkedHashSet());
                Set _indicesEditRecord = (Set)(new LinkedHashSet());
                TableInfo _infoEditRecord = new TableInfo("edit_record", _columnsEditRecord, _foreignKeysEditRecord, _indicesEditRecord);
                // Reads the table as it exists in the file; a false result makes Room reject the
                // open, reporting this expected and found text.
                TableInfo _existingEditRecord = TableInfo.Companion.read(db, "edit_record");
                if (!_infoEditRecord.equals(_existingEditRecord)) {
                    return new RoomOpenDelegate.ValidationResult(false, "edit_record(core.writer.db.record.EditRecord).\n Expected:\n" + _infoEditRecord + "\n Found:\n" + _existingEditRecord);
                } else {
                    // An FTS table is compared as a set of column names together with the options
                    // in its create statement, not column by column with types.
                    Object _columnsSnapshot = new LinkedHashSet();
                    ((Set)_columnsSnapshot).add("id");
                    ((Set)_columnsSnapshot).add("name");
                    ((Set)_columnsSnapshot).add("path");
                    ((Set)_columnsSnapshot).add("content");
                    ((Set)_columnsSnapshot).add("last_modified");
                    ((Set)_columnsSnapshot).add("char_count");
                    ((Set)_columnsSnapshot).add("cjk_count");
                    ((Set)_columnsSnapshot).add("lang_word_count");
                    ((Set)_columnsSnapshot).add("not_sign_count");
                    // This statement must match the one in createAllTables, or a fresh database
                    // would fail its own check.
                    FtsTableInfo _infoSnapshot = new FtsTableInfo("snapshot", (Set)_columnsSnapshot, "CREATE VIRTUAL TABLE IF NOT EXISTS `snapshot` USING FTS4(`id` TEXT NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `content` TEXT NOT NULL, `last_modified` INTEGER NOT NULL, `char_count` INTEGER NOT NULL, `cjk_count` INTEGER NOT NULL, `lang_word_count` INTEGER NOT NULL, `not_sign_count` INTEGER NOT NULL)");
                    Object _existingSnapshot = FtsTableInfo.Companion.read(db, "snapshot");
                    if (!_infoSnapshot.equals(_existingSnapshot)) {
                        return new RoomOpenDelegate.ValidationResult(false, "snapshot(core.writer.db.snapshot.Snapshot).\n Expected:\n" + _infoSnapshot + "\n Found:\n" + _existingSnapshot);
                    } else {
                        Map _columnsCount = (new LinkedHashMap());
                        // day_start is the only primary key column, at position 1.
                        _columnsCount.put("day_start", new TableInfo.Column("day_start", "INTEGER", true, 1, (String)null, 1));
                        _columnsCount.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, (String)null, 1));
                        _columnsCount.put("file_count", new TableInfo.Column("file_count", "INTEGER", true, 0, (String)null, 1));
                        _columnsCount.put("char_count", new TableInfo.Column("char_count", "INTEGER", true, 0, (String)null, 1));
                        _columnsCount.put("cjk_count", new TableInfo.Column("cjk_count", "INTEGER", true, 0, (String)null, 1));
                        _columnsCount.put("lang_word_count", new TableInfo.Column("lang_word_count", "INTEGER", true, 0, (String)null, 1));
                        _columnsCount.put("not_sign_count", new TableInfo.Column("not_sign_count", "INTEGER", true, 0, (String)null, 1));
                        Set _foreignKeysCount = (Set)(new LinkedHashSet());
                        Set _indicesCount = (Set)(new LinkedHashSet());
                        TableInfo _infoCount = new TableInfo("count", _columnsCount, _foreignKeysCount, _indicesCount);
                        TableInfo _existingCount = TableInfo.Companion.read(db, "count");
                        if (!_infoCount.equals(_existingCount)) {
                            return new RoomOpenDelegate.ValidationResult(false, "count(core.writer.db.count.Count).\n Expected:\n" + _infoCount + "\n Found:\n" + _existingCount);
                        } else {
                            // Reached only after all three tables match; success carries no
                            // message.
                            return new RoomOpenDelegate.ValidationResult(true, (String)null);
                        }
                    }
                }
            }
        });
        return _openDelegate;
    }
    
    @Override
    public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        // Empty, matching the empty list from createAutoMigrations.
        Set _autoMigrationSpecs = (Set)(new LinkedHashSet());
        return _autoMigrationSpecs;
    }
    
    @Override
    public Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        Map _typeConvertersMap = (new LinkedHashMap());
        // Pairs each DAO type with what its implementation declares, following the same pairs the
        // lazies build, for example ContactStore with EditRecordDaoImpl.
        _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(ContactStore.class), EditRecordDaoImpl.Companion.getRequiredConverters());
        _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(SnapshotSearcher.class), SnapshotDao.Companion.dependencies());
        _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(EditRecordDaoApi.class), CountRepository.Companion.getModuleDefinitions());
        return _typeConvertersMap;
    }
    
    @Override
    public ContactStore getSnapshotDao() {
        // Returns the same EditRecordDaoImpl on every call after the first.
        return snapshotDaoProvider.getValue();
    }
    
    @Override
    public SnapshotSearcher getCountDao() {
        // Returns the same SnapshotDao on every call after the first.
        return countDaoProvider.getValue();
    }
    
}
