package unnamed;

import core.writer.R;

/**
 * Which of the four text counts is shown: words of alphabetic languages, CJK characters,
 * characters that are not signs, or all characters.
 */
public enum CountDisplayMode {
    LANG_WORD(R.string.count_mode_lang_word),
    CJK(R.string.count_mode_cjk),
    NOT_SIGN_CHAR(R.string.count_mode_not_sign_char),
    ALL_CHAR(R.string.count_mode_all_char);

    public final int labelRes;

    CountDisplayMode(int labelRes) {
        this.labelRes = labelRes;
    }

    /**
     * The count this mode shows, taken from the given counts.
     */
    public final long extract(CountStats stats) {
        switch (this) {
            case LANG_WORD:
                return stats.getLangWordCount();
            case CJK:
                return stats.getCjkCount();
            case NOT_SIGN_CHAR:
                return stats.getNotSignCount();
            default:
                return stats.getCharCount();
        }
    }

    /**
     * The mode's label in the current language.
     */
    @Override
    public String toString() {
        return LocaleResourceCache.getCurrentResources().getString(this.labelRes);
    }
}
