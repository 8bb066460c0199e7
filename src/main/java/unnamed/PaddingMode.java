package unnamed;

/** What compose puts before each paragraph: EMPTY (left as it is), NOTHING (indent removed) or SPACE (an indent of spaces). */
public enum PaddingMode {
    EMPTY,
    NOTHING,
    SPACE;

    /** The mode's index, the compact code a compose description is built from. */
    public final int getCode() {
        return ordinal();
    }
}
