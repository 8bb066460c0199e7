package unnamed;

/** The size of the editor's bottom bar: SMALL, the default. */
public enum BottomBarSizeMode {
    SMALL(core.writer.R.string.bottomBarSizeSmall);

    public final int labelRes;

    BottomBarSizeMode(int labelRes) {
        this.labelRes = labelRes;
    }

    /** The size's label in the current language, as its choice dialog and its row show it. */
    @Override
    public String toString() {
        return LocaleResourceCache.getCurrentResources().getString(labelRes);
    }
}
