package unnamed;

/**
 * What follows a chapter's number in its title: DISABLED (chapters are not numbered), SPACE or
 * CHAPTER (the number as a chapter word).
 */
public enum ChapterNumDividerMode {
    DISABLED,
    SPACE,
    CHAPTER
}
