/*
 * Supplies the INSERT text and the per-row parameter binding for writing FileSnapshot rows into
 * the snapshot table.
 */
package unnamed;

public final class SnapshotInsertAdapter extends InsertionAdapter<FileSnapshot> {
    @Override
    public void writeEntry(SqliteStatement2 statement, FileSnapshot item) {
        statement.getClass();
        item.getClass();
        // Indexes 1 to 9 follow the column order given in getName, and the content column takes
        // getTransformedContent.
        statement.bindText(1, item.getId());
        statement.bindText(2, item.getName());
        statement.bindText(3, item.getPath());
        statement.bindText(4, item.getTransformedContent());
        statement.bindLong(5, item.getLastModified());
        statement.bindLong(6, item.getCharCount());
        statement.bindLong(7, item.getCjkCount());
        statement.bindLong(8, item.getLangWordCount());
        statement.bindLong(9, item.getNotSignCount());
    }

    @Override
    public String getName() {
        // OR ABORT makes a duplicate key fail this statement rather than replace the existing row.
        return "INSERT OR ABORT INTO `snapshot` (`id`,`name`,`path`,`content`,`last_modified`,`char_count`,`cjk_count`,`lang_word_count`,`not_sign_count`) VALUES (?,?,?,?,?,?,?,?,?)";
    }
}
