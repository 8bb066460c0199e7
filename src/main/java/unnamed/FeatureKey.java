package unnamed;

/**
 * A paid feature that a screen or control asks leave for before it opens (the purchase dialog and
 * the reward button take it).
 */
public enum FeatureKey {
    COMMON,
    BOOK,
    BOOK_OUTLINE,
    NOTE,
    LINK,
    MASK,
    EDITOR_THEME,
    EDITOR_EXPLORER_BOOKMARK,
    EDITOR_EXPLORER_WEB,
    SPEECH_PLAY,
    SPEECH_EXPORT,
    STATISTIC_MAIN,
    STATISTIC_BOOK,
    FONT_ADD,
    FONT_APPLY,
    FONT_FAMILY,
    EXPORT_PDF,
    EXPORT_LONG_TEXT,
    FILE,
    EDITOR_EXPLORER_NOTE,
    EDITOR_EXPLORER_READER,
    EDITOR
}
