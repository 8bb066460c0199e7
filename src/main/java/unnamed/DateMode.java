package unnamed;

/** The order of a date's parts in a generated name: YMD (year, month, day), the default. */
public enum DateMode {
    YMD("yyyy MM dd");

    /** The date's parts in this order, a space between each two. */
    private final String skeleton;

    DateMode(String skeleton) {
        this.skeleton = skeleton;
    }

    public final String getSkeleton() {
        return skeleton;
    }
}
