package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.reflect.KClass;

public final class CountRepository implements EntryStore {

    public static final Companion Companion = new Companion();

    @NonNull
    public final AbstractWriter<DailyCount> insertAdapter;
    @NonNull
    public final LocalDatabase countDao;

    public CountRepository(@NonNull LocalDatabase countDao) {
        this.countDao = countDao;
        insertAdapter = new CountInsertAdapter();
    }

    /**
     * Writes through CountInsertAdapter, so a row that hits a unique constraint is replaced.
     */
    public static Unit insertEntry(CountRepository repository, DailyCount count, Database database) {
        repository.insertAdapter.writeItem(database, count);
        return Unit.INSTANCE;
    }

    /** Reads the counts whose day start is at or before [dayStart], newest first, up to [limit] rows */
    public static List<DailyCount> queryEntries(String sql, long dayStart, int limit, Database database) {
        final SqlStatement statement = database.prepare(sql);
        final List<DailyCount> _result;
        try {
            // Bind indices follow the placeholder order in the SQL: 1 is the day start, 2 the row
            // limit.
            statement.bindLong(1, dayStart);
            statement.bindLong(2, limit);

            // Columns are found by name, so the column order of SELECT * does not matter.
            int _cursorIndexOfDayStart = StatementUtil.findIndexA(statement, "day_start");
            int _cursorIndexOfTimestamp = StatementUtil.findIndexA(statement, "timestamp");
            int _cursorIndexOfFileCount = StatementUtil.findIndexA(statement, "file_count");
            int _cursorIndexOfCharCount = StatementUtil.findIndexA(statement, "char_count");
            int _cursorIndexOfCjkCount = StatementUtil.findIndexA(statement, "cjk_count");
            int _cursorIndexOfLangWordCount = StatementUtil.findIndexA(statement, "lang_word_count");
            int _cursorIndexOfNotSignCount = StatementUtil.findIndexA(statement, "not_sign_count");

            _result = new ArrayList<>();
            while (statement.step()) {
                final long currentDayStart = statement.getLong(_cursorIndexOfDayStart);
                final long timestamp = statement.getLong(_cursorIndexOfTimestamp);
                // Counts are read as long and narrowed to int; values beyond int range wrap.
                final int fileCount = (int) statement.getLong(_cursorIndexOfFileCount);
                final int charCount = (int) statement.getLong(_cursorIndexOfCharCount);
                final int cjkCount = (int) statement.getLong(_cursorIndexOfCjkCount);
                final int langWordCount = (int) statement.getLong(_cursorIndexOfLangWordCount);
                _result.add(new DailyCount(currentDayStart, timestamp, fileCount, charCount, cjkCount, langWordCount, (int) statement.getLong(_cursorIndexOfNotSignCount)));
            }
        } finally {
            // The statement is closed even when binding or stepping throws.
            statement.close();
        }
        return _result;
    }

    /** Get the counts up to the provided day start, newest first, at most [limit] of them */
    @Nullable
    @Override
    public Object loadEntries(long dayStart, int limit, @NonNull SuspendCallback<? super List<DailyCount>> continuation) {
        // With dayStart D and limit 7, this returns up to seven rows with day_start at or before
        // D, newest first.
        return FlowBridge.runWithFlags(countDao, true, false,
                database -> queryEntries("\n        SELECT *\n        FROM count\n        WHERE day_start <= ?\n        ORDER BY day_start DESC\n        LIMIT ?\n        ",
                        dayStart, limit, database), continuation);
    }

    @NonNull
    @Override
    public Object saveEntry(@NonNull final DailyCount count, @NonNull SuspendCallback<? super Unit> continuation) {
        // The suspension marker is passed through untouched; any other result means the insert
        // finished.
        final Object invoke = FlowBridge.runWithFlags(countDao, false, true, database -> insertEntry(this, count, database), continuation);
        return invoke == CoroutineIntrinsics.getCoroutineSuspended() ?
                invoke :
                Unit.INSTANCE;
    }

    public static final class Companion {
        public final List<KClass<?>> getModuleDefinitions() {
            // This repository defines no modules.
            return ListUtil.empty();
        }

        public Companion() {
        }
    }
}
