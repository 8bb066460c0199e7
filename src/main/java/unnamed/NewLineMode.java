package unnamed;

/** How many line breaks compose puts between paragraphs. */
public enum NewLineMode {
    ONE;

    /** What compose writes between two paragraphs: ONE line break. */
    public final String getSeparator() {
        return "\n";
    }

    /** The mode's index, the compact code a compose description is built from. */
    public final int getCode() {
        return ordinal();
    }
}
