package unnamed;

/** What compose puts before each paragraph: EMPTY (left as it is), NOTHING (indent removed) or SPACE (an indent of spaces). */
public enum PaddingMode {
    EMPTY(""),
    NOTHING(""),
    SPACE("\u3000\u3000");

    private final String prefix;

    PaddingMode(String prefix) {
        this.prefix = prefix;
    }

    /** What compose writes before each paragraph: nothing, or SPACE's indent of two ideographic spaces. */
    public final String getPrefix() {
        return prefix;
    }

    /** The mode's index, the compact code a compose description is built from. */
    public final int getCode() {
        return ordinal();
    }
}
