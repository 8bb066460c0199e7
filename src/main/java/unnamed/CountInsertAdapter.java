/*
 * Binds a DailyCount to the insert that CountRepository.saveEntry runs on the count table.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class CountInsertAdapter extends EntityInsertAdapter<DailyCount> {

    @Override
    protected void bind(@NonNull SQLiteStatement statement, @NonNull DailyCount entity) {
        // Indices 1 to 7 follow the column order in the INSERT from createQuery; change both together.
        statement.bindLong(1, entity.getDayStart());
        statement.bindLong(2, entity.getTimestamp());
        statement.bindLong(3, entity.getFileCount());
        statement.bindLong(4, entity.getCharCount());
        statement.bindLong(5, entity.getCjkCount());
        statement.bindLong(6, entity.getLangWordCount());
        statement.bindLong(7, entity.getNotSignCount());
    }

    @NonNull
    @Override
    protected String createQuery() {
        // With OR REPLACE, an insert that clashes with an existing row on a unique or primary key
        // deletes that row and inserts the new one instead of failing.
        return "INSERT OR REPLACE INTO `count` (`day_start`,`timestamp`,`file_count`,`char_count`,`cjk_count`,`lang_word_count`,`not_sign_count`) VALUES (?,?,?,?,?,?,?)";
    }

}
