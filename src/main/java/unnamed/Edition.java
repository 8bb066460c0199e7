package unnamed;

/** The part of the settings that one settings class keeps, each in a store of its own. */
public enum Edition {
    MAIN,
    COMMON,
    EDIT,
    PRO,
    GUIDE,
    SORT,
    BOOK,
    DEBUG;

    /** The store's name part: the settings of this part are kept in the store "<store>_<name>". */
    public final String getName() {
        return name();
    }
}
