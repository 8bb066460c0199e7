package unnamed;

/** When a screen gets its colour mask: ALWAYS, ON_DARK (in the dark theme only) or DISABLED. */
public enum ActivityColorMaskMode {
    ALWAYS(core.writer.R.string.maskModeAlways),
    ON_DARK(core.writer.R.string.maskModeOnDark),
    DISABLED(core.writer.R.string.maskModeDisabled);

    public final int labelRes;

    ActivityColorMaskMode(int labelRes) {
        this.labelRes = labelRes;
    }

    /** The mode's label in the current language, as its choice dialog and its row show it. */
    @Override
    public String toString() {
        return LocaleResourceCache.getCurrentResources().getString(labelRes);
    }

    /** A mode that masks a screen is a pro feature: it takes effect only while pro is active. */
    public boolean requiresUnlock() {
        return this != DISABLED;
    }
}
