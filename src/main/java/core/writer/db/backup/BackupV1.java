/*
 * Defines a stored backup of one file's content, with its path, last-modified time, MD5 text and
 * count stats, mapped to the backup_v1 table. Two SQLite trigger statements tie it to the
 * snapshot_v1 table. Deleting a backup removes the snapshots with the same path and last-modified
 * time, and inserting a backup first removes every snapshot for its path. Setters return this, so
 * a row can be filled in one chain.
 */
package core.writer.db.backup;

import core.writer.config.section.ConfigSection;
import core.writer.db.BaseEntity;
import core.xmate.db.annotation.Column;
import core.xmate.db.annotation.Table;

@Table(name = BackupV1.TABLE)
public class BackupV1 extends BaseEntity implements ConfigSection.CountStats {
    public static final int VER = 1;
    public static final String TABLE = "backup_v1";
    // columns
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_PATH = "path";
    public static final String COLUMN_LAST_MOD = "last_mod";
    public static final String COLUMN_CONTENT = "content";
    public static final String COLUMN_MD5 = "md5";
    public static final String COLUMN_LENGTH = "length";
    public static final String COLUMN_CJK_COUNT = "cjk_count";
    public static final String COLUMN_LANG_WORD_COUNT = "lang_word_count";
    public static final String COLUMN_NOT_SIGN_COUNT = "not_sign_count";

    /**
     * These are the trigger names. The CREATE statements use IF NOT EXISTS, so running them again
     * leaves an existing trigger in place.
     */
    public static final String TRIGGER_DEL_SAME = "del_same_v1";
    public static final String TRIGGER_DEL_OLD_SNAPSHOT = "del_old_snapshot_v1";

    /**
     * Runs after each deleted backup row and uses old.path and old.last_mod to drop the matching
     * snapshot rows, so a snapshot of the same path from another last-modified time stays.
     */
    static final String SQL_TRIGGER_DEL_SAME = "CREATE TRIGGER IF NOT EXISTS " + TRIGGER_DEL_SAME +
            " AFTER DELETE ON " + TABLE + " BEGIN DELETE FROM " +
            SnapshotV1.TABLE +
            " WHERE " + SnapshotV1.COLUMN_PATH + " = old." + COLUMN_PATH
            + " AND " + SnapshotV1.COLUMN_LAST_MOD + " = old." + COLUMN_LAST_MOD + ";" +
            " END";

    /**
     * Runs before each inserted backup row and matches only on new.path, so every snapshot of that
     * path goes, whatever its last-modified time, before the new row is written.
     */
    static final String SQL_TRIGGER_DEL_OLD_SNAPSHOT= "CREATE TRIGGER IF NOT EXISTS " + TRIGGER_DEL_OLD_SNAPSHOT +
            " BEFORE INSERT ON " + TABLE + " BEGIN DELETE FROM " +
            SnapshotV1.TABLE +
            " WHERE " + SnapshotV1.COLUMN_PATH + " = new." + COLUMN_PATH
            + ";" +
            " END";

    @Column(name = COLUMN_ID, isId = true)
    private String id;

    @Column(name = COLUMN_PATH, property = "NOT NULL")
    private String path;

    @Column(name = COLUMN_LAST_MOD, property = "NOT NULL")
    private long lastMod;

    /**
     * Path, md5 and content are strings declared NOT NULL, so leaving any of them null makes the
     * insert fail.
     */
    @Column(name = COLUMN_MD5, property = "NOT NULL")
    private String md5;

    @Column(name = COLUMN_CONTENT, property = "NOT NULL")
    private String content;

    /**
     * The char count lives in the column named length.
     */
    @Column(name = COLUMN_LENGTH)
    private long charCount;

    @Column(name = COLUMN_CJK_COUNT)
    private long cjkCount;

    @Column(name = COLUMN_LANG_WORD_COUNT)
    private long langWordCount;

    @Column(name = COLUMN_NOT_SIGN_COUNT)
    private long notSignCount;

    public String getId() {
        return id;
    }

    public BackupV1 setId(String id) {
        this.id = id;
        return this;
    }

    public String getPath() {
        return path;
    }

    public BackupV1 setPath(String path) {
        this.path = path;
        return this;
    }

    public long getLastMod() {
        return lastMod;
    }

    public BackupV1 setLastMod(long lastMod) {
        this.lastMod = lastMod;
        return this;
    }

    public String getContent() {
        return content;
    }

    public BackupV1 setContent(String content) {
        this.content = content;
        return this;
    }

    public String getMd5() {
        return md5;
    }

    public BackupV1 setMd5(String md5) {
        this.md5 = md5;
        return this;
    }

    @Override
    public long getCharCount() {
        return charCount;
    }

    public BackupV1 setCharCount(long charCount) {
        this.charCount = charCount;
        return this;
    }

    @Override
    public long getCjkCount() {
        return cjkCount;
    }

    public BackupV1 setCjkCount(long cjkCount) {
        this.cjkCount = cjkCount;
        return this;
    }

    @Override
    public long getLangWordCount() {
        return langWordCount;
    }

    public BackupV1 setLangWordCount(long langWordCount) {
        this.langWordCount = langWordCount;
        return this;
    }

    @Override
    public long getNotSignCount() {
        return notSignCount;
    }

    public BackupV1 setNotSignCount(long notSignCount) {
        this.notSignCount = notSignCount;
        return this;
    }
}
