package unnamed;

/**
 * What follows a chapter's number in its title: DISABLED (chapters are not numbered), SPACE or
 * CHAPTER (the number as a chapter word).
 */
public enum ChapterNumDividerMode {
    DISABLED(""),
    SPACE(" "),
    CHAPTER("章");

    /** The text between a chapter's number and its title. */
    private final String symbol;

    ChapterNumDividerMode(String symbol) {
        this.symbol = symbol;
    }

    public final String getSymbol() {
        return symbol;
    }

    /** The mode's name as the divider preview's title shows it. */
    public final String getTitle() {
        switch (this) {
            case SPACE:
                return StringFormatUtil.getString(core.writer.R.string.chapterNumDividerSpace);
            case CHAPTER:
                return StringFormatUtil.getString(core.writer.R.string.chapterNumDividerChapter);
            default:
                return StringFormatUtil.getString(core.writer.R.string.chapterNumDividerDisabled);
        }
    }

    /** The title, as the divider's choice dialogs and its row show the mode. */
    @Override
    public String toString() {
        return getTitle();
    }
}
