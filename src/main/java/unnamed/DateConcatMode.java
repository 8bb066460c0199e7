package unnamed;

/** What joins a date's parts in a generated name: DASH, the default. */
public enum DateConcatMode {
    DASH("-", core.writer.R.string.dateConcatDash);

    private final String separator;
    public final int labelRes;

    DateConcatMode(String separator, int labelRes) {
        this.separator = separator;
        this.labelRes = labelRes;
    }

    /** The separator's label in the current language, as its choice dialog and its row show it. */
    @Override
    public String toString() {
        return LocaleResourceCache.getCurrentResources().getString(labelRes);
    }

    /** The date pattern of a skeleton (DateMode's parts, a space between each two), joined by this mode's separator. */
    public final String localize(String skeleton) {
        return skeleton.replace(" ", separator);
    }
}
