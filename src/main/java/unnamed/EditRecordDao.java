/*
 * Implements ContactStore over the edit_record table, whose rows hold a path, a text index and a
 * time. Each interface method hands a lambda to FlowBridge.runWithFlags together with the
 * database. The lambda calls a static helper that prepares the SQL on the supplied connection,
 * binds the argument, maps rows to EditRecord and closes the statement. Reads pass the flag pair
 * true, false and writes pass false, true, and inserts go through EditRecordInsertAdapter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class EditRecordDao implements ContactStore {
   public static final Companion Companion = new Companion(null);
   public final AppDatabase database;
   /**
    * The writer's bind and its INSERT OR REPLACE statement fill the three columns of each record.
    */
   public final AbstractWriter<EditRecord> insertAdapter;

   public EditRecordDao(AppDatabase database) {
      // Calling getClass() here and in the helpers works as a null check: it throws
      // NullPointerException before anything is stored or prepared.
      database.getClass();
      this.database = database;
      this.insertAdapter = new EditRecordInsertAdapter();
   }

   public static Unit insertRecord(EditRecordDao dao, EditRecord entity, SqlConnection _connection) {
      _connection.getClass();
      dao.insertAdapter.writeItem(_connection, entity);
      return Unit.INSTANCE;
   }

   /**
    * Returns up to limit rows as EditRecord objects; when no rows match, the result is an empty
    * list, never null.
    */
   public static List queryRecent(String _sql, int limit, SqlConnection _connection) {
      _connection.getClass();
      SqliteStatement2 _stmt = _connection.prepare(_sql);
      long _limit = limit;
      List _result;
      try {
         // Parameter 1 is the LIMIT placeholder; the int is widened to long for binding.
         _stmt.bindLong(1, _limit);
         _result = new ArrayList<>();
         while (_stmt.step()) {
            final String _tmpPath = _stmt.getString(0);
            // Columns are read by position, so indices 0, 1 and 2 must match the SELECT order
            // path, text_index, time; text_index is narrowed from long to int.
            final int _tmpTextIndex = (int) _stmt.getLong(1);
            final long _tmpTime = _stmt.getLong(2);
            _result.add(new EditRecord(_tmpPath, _tmpTextIndex, _tmpTime));
         }
      } finally {
         // The statement is closed even when binding or stepping throws.
         _stmt.close();
      }
      return _result;
   }

   public static Unit insertRecords(EditRecordDao dao, List entities, SqlConnection _connection) {
      _connection.getClass();
      dao.insertAdapter.writeAll(_connection, entities);
      return Unit.INSTANCE;
   }

   /**
    * Binds prefix unchanged to the LIKE placeholder, so any wildcard must already be part of it.
    * Only the first row is read; the caller's ORDER BY time DESC LIMIT 1 makes that the newest
    * match. Null is returned when nothing matches.
    */
   public static EditRecord queryLatestByPathPattern(String _sql, String prefix, SqlConnection _connection) {
      _connection.getClass();
      SqliteStatement2 _stmt = _connection.prepare(_sql);
      EditRecord _record;
      try {
         _stmt.bindText(1, prefix);
         if (_stmt.step()) {
            final String _tmpPath = _stmt.getString(0);
            final int _tmpTextIndex = (int) _stmt.getLong(1);
            final long _tmpTime = _stmt.getLong(2);
            _record = new EditRecord(_tmpPath, _tmpTextIndex, _tmpTime);
         } else {
            _record = null;
         }
      } finally {
         _stmt.close();
      }
      return _record;
   }

   /**
    * Exact path match: only the first row is read, and null is returned when there is none.
    */
   public static EditRecord queryByPath(String _sql, String path, SqlConnection _connection) {
      _connection.getClass();
      SqliteStatement2 _stmt = _connection.prepare(_sql);
      EditRecord _record;
      try {
         _stmt.bindText(1, path);
         if (_stmt.step()) {
            final String _tmpPath = _stmt.getString(0);
            final int _tmpTextIndex = (int) _stmt.getLong(1);
            final long _tmpTime = _stmt.getLong(2);
            _record = new EditRecord(_tmpPath, _tmpTextIndex, _tmpTime);
         } else {
            _record = null;
         }
      } finally {
         _stmt.close();
      }
      return _record;
   }

   @Override
   public Object findByName(String path, Continuation<? super EditRecord> $completion) {
      return FlowBridge.runWithFlags(this.database, true, false,
            _connection -> queryByPath("\n        SELECT path, text_index, time \n        FROM edit_record\n        WHERE path = ?\n        ",
            path, _connection), $completion);
   }

   @Override
   public Object findByKey(String prefix, Continuation<? super EditRecord> $completion) {
      return FlowBridge.runWithFlags(this.database, true, false,
            _connection -> queryLatestByPathPattern("\n        SELECT path, text_index, time\n        FROM edit_record\n        WHERE path LIKE ?\n        ORDER BY time DESC\n        LIMIT 1\n        ",
            prefix, _connection), $completion);
   }

   @Override
   public Object listPage(int limit, Continuation<? super List<EditRecord>> $completion) {
      return FlowBridge.runWithFlags(this.database, true, false,
            _connection -> queryRecent("\n        SELECT path, text_index, time\n        FROM edit_record\n        ORDER BY time DESC\n        LIMIT ?\n        ",
            limit, _connection), $completion);
   }

   @Override
   public Object save(EditRecord entity, Continuation<? super Unit> $completion) {
      // When runWithFlags returns the COROUTINE_SUSPENDED marker it is passed through unchanged.
      // Otherwise completion is reported as Unit.INSTANCE.
      Object result = FlowBridge.runWithFlags(this.database, false, true, _connection -> insertRecord(this, entity, _connection), $completion);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }

   @Override
   public Object saveAll(List<EditRecord> entities, Continuation<? super Unit> $completion) {
      // Uses the same suspension pass-through as save; insertRecords writes the whole list through
      // writeAll on the one connection it is given.
      Object result = FlowBridge.runWithFlags(this.database, false, true, _connection -> insertRecords(this, entities, _connection), $completion);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final List<KClass<?>> getMigrations() {
         // No migration classes are registered.
         return CollectionsKt.emptyList();
      }

      public Companion() {
      }
   }
}
