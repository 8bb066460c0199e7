package unnamed;

/** Which entries the history list shows; SHOW_ALL shows every entry. */
public enum HistoryFilterMode {
    SHOW_ALL
}
