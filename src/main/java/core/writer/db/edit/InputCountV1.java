/*
 * Defines a stored tally of typing activity keyed by a millisecond time, mapped to the
 * input_count_v1 table. It records characters entered, input operations, and the CJK, language
 * word and not-sign counts that also make it a ConfigSection.CountStats. A row is built through
 * the constructors or setters, grown with the add* methods and checked with isEmpty.
 */
package core.writer.db.edit;

import core.writer.config.section.ConfigSection;
import core.writer.db.BaseEntity;
import core.xmate.db.annotation.Column;
import core.xmate.db.annotation.Table;

@Table(name = InputCountV1.TABLE)
public class InputCountV1 extends BaseEntity implements ConfigSection.CountStats {
    public static final int VER = 1;

    public static final String TABLE = "input_count_v1";

    public static final String COLUMN_TIME_MILLIS = "time_millis";
    public static final String COLUMN_CHARACTER_COUNT = "character_count";
    public static final String COLUMN_INPUT_OPT_COUNT = "input_opt_count";
    public static final String COLUMN_CJK_COUNT = "cjk_count";
    public static final String COLUMN_LANG_WORD_COUNT = "lang_word_count";
    public static final String COLUMN_NOT_SIGN_COUNT = "not_sign_count";

    /**
     * The time is the primary key with autoGen off, so it must be set before saving, and two rows
     * from the same millisecond share one key.
     */
    @Column(name = COLUMN_TIME_MILLIS, isId = true, autoGen = false)
    private long timeMillis;

    @Column(name = COLUMN_CHARACTER_COUNT, property = "NOT NULL")
    private long charCount;

    @Column(name = COLUMN_CJK_COUNT, property = "NOT NULL")
    private long cjkCount;

    @Column(name = COLUMN_LANG_WORD_COUNT, property = "NOT NULL")
    private long langWordCount;

    @Column(name = COLUMN_NOT_SIGN_COUNT, property = "NOT NULL")
    private long notSignCount;

    @Column(name = COLUMN_INPUT_OPT_COUNT, property = "NOT NULL")
    private long inputOptCount;

    public InputCountV1() {
    }

    /**
     * Sets only the time, chars and input operations; the CJK, language word and not-sign counts
     * start at zero.
     */
    public InputCountV1(long timeMillis, long charCount, long inputOptCount) {
        this.timeMillis = timeMillis;
        this.charCount = charCount;
        this.inputOptCount = inputOptCount;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public InputCountV1 setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
        return this;
    }

    @Override
    public long getCharCount() {
        return charCount;
    }

    public InputCountV1 setCharCount(long charCount) {
        this.charCount = charCount;
        return this;
    }

    @Override
    public long getCjkCount() {
        return cjkCount;
    }

    public InputCountV1 setCjkCount(long cjkCount) {
        this.cjkCount = cjkCount;
        return this;
    }

    @Override
    public long getLangWordCount() {
        return langWordCount;
    }

    /**
     * Unlike most setters here, this returns void, so it cannot end or sit inside a setter chain;
     * setNotSignCount is the same.
     */
    public void setLangWordCount(long langWordCount) {
        this.langWordCount = langWordCount;
    }

    @Override
    public long getNotSignCount() {
        return notSignCount;
    }

    public void setNotSignCount(long notSignCount) {
        this.notSignCount = notSignCount;
    }

    public long getInputOptCount() {
        return inputOptCount;
    }

    public InputCountV1 setInputOptCount(long inputOptCount) {
        this.inputOptCount = inputOptCount;
        return this;
    }

    /**
     * Looks only at chars and input operations: a row with both at 0 but cjkCount 5 still counts
     * as empty, and negative totals also count as empty.
     */
    public boolean isEmpty() {
        return charCount <= 0 && inputOptCount <= 0;
    }

    /**
     * Adds to the total in place; the add* methods return this for chaining.
     */
    public InputCountV1 addCharacterCount(long count) {
        charCount += count;
        return this;
    }

    public InputCountV1 addCjkCount(long count) {
        cjkCount += count;
        return this;
    }

    public InputCountV1 addLangWordCount(long count) {
        langWordCount += count;
        return this;
    }

    public InputCountV1 addInputOptCount(long count) {
        inputOptCount += count;
        return this;
    }

    public InputCountV1 addNotSignCount(long count) {
        notSignCount += count;
        return this;
    }
}
