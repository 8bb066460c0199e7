package unnamed;

/**
 * The file list's mode: browsing, selecting files, or operating on the selection.
 */
public enum SelectionMode {
    COMMON,
    SELECTING,
    OPERATING
}
