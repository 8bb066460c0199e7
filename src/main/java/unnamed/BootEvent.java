package unnamed;

/**
 * The steps of a cold start that BootAnalyzer records. A session's steps must come in ordinal
 * order (ActivityStateValidator and BootAnalyzer.flushEntries check it), so the constants keep
 * the order in which a start passes them.
 */
public enum BootEvent {
    APP_ATTACHED,
    APP_CREATED,
    MAIN_ATTACH,
    MAIN_CREATE,
    MAIN_STARTUP,
    MAIN_UPGRADED,
    MAIN_SKIP_UPGRADED,
    MAIN_PERMISSION,
    MAIN_SKIP_LOCK,
    MAIN_CONTENT,
    EDITOR_CREATE,
    EDITOR_LOADED,
    NOTE_ATTACH,
    NOTE_CREATE,
    NOTE_UPGRADED,
    NOTE_SKIP_UPGRADED,
    NOTE_LOADED
}
