package unnamed;

/** The order of a date's parts in a generated name: YMD (year, month, day), the default. */
public enum DateMode {
    YMD("yyyy MM dd", core.writer.R.string.dateModeYmd);

    /** The date's parts in this order, a space between each two. */
    private final String skeleton;
    public final int labelRes;

    DateMode(String skeleton, int labelRes) {
        this.skeleton = skeleton;
        this.labelRes = labelRes;
    }

    /** The order's label in the current language, as its choice dialog and its row show it. */
    @Override
    public String toString() {
        return LocaleResourceCache.getCurrentResources().getString(labelRes);
    }

    public final String getSkeleton() {
        return skeleton;
    }
}
