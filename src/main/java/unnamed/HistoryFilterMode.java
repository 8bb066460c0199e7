package unnamed;

/**
 * Which entries the history list shows: SHOW_ALL every entry, ONLY_EXISTING those whose file is
 * still there.
 */
public enum HistoryFilterMode {
    SHOW_ALL,
    ONLY_EXISTING
}
