package unnamed;

/** How a list of files or notes is sorted: LAST_MOD_DESC (newest change first), the default. */
public enum CommonSortingMode {
    LAST_MOD_DESC(true),
    LAST_MOD_ASC(false),
    NAME_ASC(false),
    NAME_DESC(true);

    private final boolean descending;

    CommonSortingMode(boolean descending) {
        this.descending = descending;
    }

    public boolean isDescending() {
        return descending;
    }
}
