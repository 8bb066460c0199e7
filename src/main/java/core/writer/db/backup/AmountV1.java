/*
 * Defines a stored row of writing totals for one path at one timestamp, mapped by annotations to
 * the amount_v1 table. newInstance makes an empty row whose id joins path and timestamp. add then
 * folds in the counts of any ConfigSection.CountStats, one call per chapter, and the add* methods
 * raise single totals. hasSameAmount compares the totals of two rows, and toString renders them as
 * a JSON-shaped string.
 */
package core.writer.db.backup;

import core.writer.config.section.ConfigSection;
import core.writer.db.BaseEntity;
import core.xmate.db.annotation.Column;
import core.xmate.db.annotation.Table;

@Table(name = AmountV1.TABLE)
public class AmountV1 extends BaseEntity implements ConfigSection.CountStats {
    public static final int VER = 1;
    public static final String TABLE = "amount_v1";
    // columns
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_PATH = "path";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_COUNT = "count";
    public static final String COLUMN_CJK_COUNT = "cjk_count";
    public static final String COLUMN_LANG_WORD_COUNT = "lang_word_count";
    public static final String COLUMN_NOT_SIGN_COUNT = "not_sign_count";
    public static final String COLUMN_CHAPTER_COUNT = "chapter_count";


    @Column(name = COLUMN_ID, isId = true)
    private String id;

    @Column(name = COLUMN_PATH, property = "NOT NULL")
    private String path;

    /**
     * The char count is held in the column named count, not character_count.
     */
    @Column(name = COLUMN_COUNT)
    private long charCount;

    @Column(name = COLUMN_CJK_COUNT)
    private long cjkCount;

    @Column(name = COLUMN_LANG_WORD_COUNT)
    private long langWordCount;

    @Column(name = COLUMN_NOT_SIGN_COUNT)
    private long notSignCount;

    /**
     * Raised by one on each add call, so it counts the stats objects added rather than reading any
     * chapter field from them.
     */
    @Column(name = COLUMN_CHAPTER_COUNT)
    private int chapterCount;

    @Column(name = AmountV1.COLUMN_TIMESTAMP, property = "NOT NULL")
    private long timestamp;

    public String getId() {
        return id;
    }

    public AmountV1 setId(String id) {
        this.id = id;
        return this;
    }

    public String getPath() {
        return path;
    }

    public AmountV1 setPath(String path) {
        this.path = path;
        return this;
    }

    @Override
    public long getCharCount() {
        return charCount;
    }

    public AmountV1 setCharCount(long charCount) {
        this.charCount = charCount;
        return this;
    }

    @Override
    public long getCjkCount() {
        return cjkCount;
    }

    public AmountV1 setCjkCount(long cjkCount) {
        this.cjkCount = cjkCount;
        return this;
    }

    @Override
    public long getLangWordCount() {
        return langWordCount;
    }

    public AmountV1 setLangWordCount(long langWordCount) {
        this.langWordCount = langWordCount;
        return this;
    }

    @Override
    public long getNotSignCount() {
        return notSignCount;
    }

    public AmountV1 setNotSignCount(long notSignCount) {
        this.notSignCount = notSignCount;
        return this;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public AmountV1 setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
        return this;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public AmountV1 setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    /**
     * Returns true when the four counts, the chapter count and the path all match. Id and
     * timestamp are ignored, so two rows from different times can compare equal. Rows of different
     * runtime classes never match.
     */
    public boolean hasSameAmount(AmountV1 o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return charCount == o.charCount
                && cjkCount == o.cjkCount
                && langWordCount == o.langWordCount
                && notSignCount == o.notSignCount
                && chapterCount == o.chapterCount
                && path.equals(o.path);
    }

    @Override
    public String toString() {
        // Builds a JSON-shaped string by hand: numbers go in bare, and id and path go in quotes.
        return "{" +
                "\"id\":\"" + id + '\"' +
                ",\"path\":\"" + path + '\"' +
                ",\"charCount\":" + charCount +
                ",\"cjkCount\":" + cjkCount +
                ",\"langWordCount\":" + langWordCount +
                ",\"notSignCount\":" + notSignCount +
                ",\"chapterCount\":" + chapterCount +
                ",\"timestamp\":" + timestamp +
                '}';
    }

    /**
     * Each add* method adds to the current total in place and returns this for chaining; a
     * negative count lowers the total.
     */
    public AmountV1 addCharCount(long count) {
        this.charCount += count;
        return this;
    }

    public AmountV1 addCjkCount(long count) {
        this.cjkCount += count;
        return this;
    }

    public AmountV1 addLangWordCount(long count) {
        this.langWordCount += count;
        return this;
    }

    public AmountV1 addNotSignCount(long count) {
        this.notSignCount += count;
        return this;
    }

    public AmountV1 addChapterCount(int count) {
        this.chapterCount += count;
        return this;
    }

    /**
     * Adds the char, CJK, language word and not-sign counts of o, plus one chapter. Example: a row
     * at 100 chars and 2 chapters, given stats with 50 chars, ends at 150 chars and 3 chapters.
     */
    public void add(ConfigSection.CountStats o) {
        addCharCount(o.getCharCount());
        addCjkCount(o.getCjkCount());
        addLangWordCount(o.getLangWordCount());
        addNotSignCount(o.getNotSignCount());
        addChapterCount(1);
    }

    /**
     * The id is the path followed directly by the timestamp, e.g. path "a.txt" and 1700 give
     * "a.txt1700"; all counts start at zero.
     */
    public static AmountV1 newInstance(String path, long timestamp) {
        AmountV1 amount = new AmountV1();
        amount.setId(path + timestamp)
                .setPath(path)
                .setTimestamp(timestamp);
        return amount;
    }
}
