package unnamed;

/** How many line breaks compose puts between paragraphs. */
public enum NewLineMode {
    ONE;

    /** The mode's index, the compact code a compose description is built from. */
    public final int getCode() {
        return ordinal();
    }
}
