package unnamed;

/** How a list of files or notes is sorted: LAST_MOD_DESC (newest change first), the default. */
public enum CommonSortingMode {
    LAST_MOD_DESC
}
