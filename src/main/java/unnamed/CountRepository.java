/*
 * Stores and reads DailyCount rows of the count table through Room. saveEntry passes insertEntry
 * to DBUtil.performSuspending as a write inside a transaction, and insertEntry hands the row to
 * CountInsertAdapter. loadEntries passes queryEntries as a read-only call with its SELECT text,
 * and queryEntries maps each result row to a DailyCount. Both methods follow the suspending
 * convention and return through the given continuation.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.reflect.KClass;

public final class CountRepository implements EditRecordDaoApi {

    public static final Companion Companion = new Companion();

    @NonNull
    public final EntityInsertAdapter<DailyCount> insertAdapter;
    @NonNull
    public final RoomDatabase countDao;

    public CountRepository(@NonNull RoomDatabase countDao) {
        this.countDao = countDao;
        insertAdapter = new CountInsertAdapter();
    }

    public static Unit insertEntry(CountRepository repository, DailyCount count, SQLiteConnection database) {
        repository.insertAdapter.insert(database, count);
        return Unit.INSTANCE;
    }

    /** Reads the counts whose day start is at or before [dayStart], newest first, up to [limit] rows */
    public static List<DailyCount> queryEntries(String sql, long dayStart, int limit, SQLiteConnection database) {
        final SQLiteStatement statement = database.prepare(sql);
        final List<DailyCount> _result;
        try {
            statement.bindLong(1, dayStart);
            // Placeholder 1 takes dayStart and placeholder 2 takes limit; in SQLite a negative
            // limit means no upper bound.
            statement.bindLong(2, limit);

            // Column indices are looked up by name once, before stepping, so the reads do not
            // depend on the column order that SELECT * yields; a missing column throws.
            int _cursorIndexOfDayStart = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day_start");
            int _cursorIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timestamp");
            int _cursorIndexOfFileCount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_count");
            int _cursorIndexOfCharCount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "char_count");
            int _cursorIndexOfCjkCount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cjk_count");
            int _cursorIndexOfLangWordCount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lang_word_count");
            int _cursorIndexOfNotSignCount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "not_sign_count");

            _result = new ArrayList<>();
            while (statement.step()) {
                final long currentDayStart = statement.getLong(_cursorIndexOfDayStart);
                final long timestamp = statement.getLong(_cursorIndexOfTimestamp);
                // Count columns are read as long and cast to int, so a stored value outside the
                // int range would wrap.
                final int fileCount = (int) statement.getLong(_cursorIndexOfFileCount);
                final int charCount = (int) statement.getLong(_cursorIndexOfCharCount);
                final int cjkCount = (int) statement.getLong(_cursorIndexOfCjkCount);
                final int langWordCount = (int) statement.getLong(_cursorIndexOfLangWordCount);
                _result.add(new DailyCount(currentDayStart, timestamp, fileCount, charCount, cjkCount, langWordCount, (int) statement.getLong(_cursorIndexOfNotSignCount)));
            }
        } finally {
            // Closed in finally so the statement is released even when binding or reading throws.
            statement.close();
        }
        return _result;
    }

    /** Get the counts up to the provided day start, newest first, at most [limit] of them */
    @Nullable
    @Override
    public Object loadEntries(long dayStart, int limit, @NonNull Continuation<? super List<DailyCount>> continuation) {
        // Read-only and without a transaction. Example: with rows for day starts 100, 200 and 300,
        // dayStart 250 and limit 1 return only the row for 200; no matching rows give an empty
        // list.
        return DBUtil.performSuspending(countDao, true, false,
                database -> queryEntries("\n        SELECT *\n        FROM count\n        WHERE day_start <= ?\n        ORDER BY day_start DESC\n        LIMIT ?\n        ",
                        dayStart, limit, database), continuation);
    }

    @NonNull
    @Override
    public Object saveEntry(@NonNull final DailyCount count, @NonNull Continuation<? super Unit> continuation) {
        // Runs as a write inside a transaction; when the call suspends, the suspension marker must
        // be passed back unchanged, and otherwise Unit is returned.
        final Object invoke = DBUtil.performSuspending(countDao, false, true, database -> insertEntry(this, count, database), continuation);
        return invoke == IntrinsicsKt.getCOROUTINE_SUSPENDED() ?
                invoke :
                Unit.INSTANCE;
    }

    public static final class Companion {
        public final List<KClass<?>> getModuleDefinitions() {
            return CollectionsKt.emptyList();
        }

        public Companion() {
        }
    }
}
