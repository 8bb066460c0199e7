package unnamed;

/** What compose puts before each paragraph: EMPTY (left as it is), NOTHING (indent removed) or SPACE (an indent of spaces). */
public enum PaddingMode {
    EMPTY("", core.writer.R.string.paddingModeEmpty),
    NOTHING("", core.writer.R.string.paddingModeNothing),
    SPACE("\u3000\u3000", core.writer.R.string.paddingModeSpace);

    private final String prefix;
    public final int labelRes;

    PaddingMode(String prefix, int labelRes) {
        this.prefix = prefix;
        this.labelRes = labelRes;
    }

    /** The mode's label in the current language, as its choice dialog and its row show it. */
    @Override
    public String toString() {
        return LocaleResourceCache.getCurrentResources().getString(labelRes);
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
