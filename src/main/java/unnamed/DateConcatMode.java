package unnamed;

/** What joins a date's parts in a generated name: DASH, the default. */
public enum DateConcatMode {
    DASH("-");

    private final String separator;

    DateConcatMode(String separator) {
        this.separator = separator;
    }

    /** The date pattern of a skeleton (DateMode's parts, a space between each two), joined by this mode's separator. */
    public final String localize(String skeleton) {
        return skeleton.replace(" ", separator);
    }
}
