package unnamed;

/** The order of the books list; LAST_MOD_DESC puts the last modified first. */
public enum ManualSortingMode {
    LAST_MOD_DESC
}
