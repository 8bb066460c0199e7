package unnamed;

/** The order of the books list; LAST_MOD_DESC puts the last modified first. */
public enum ManualSortingMode {
    LAST_MOD_DESC(true),
    LAST_MOD_ASC(false),
    NAME_ASC(false),
    NAME_DESC(true);

    private final boolean reversed;

    ManualSortingMode(boolean reversed) {
        this.reversed = reversed;
    }

    /** Whether the order runs from the largest name or the newest change down. */
    public boolean isReversed() {
        return reversed;
    }
}
