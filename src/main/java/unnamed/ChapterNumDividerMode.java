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
}
