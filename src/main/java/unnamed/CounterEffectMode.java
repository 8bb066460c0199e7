package unnamed;

/** The effect the editor's word counter shows as the count changes: DISABLED, the default. */
public enum CounterEffectMode {
    DISABLED(core.writer.R.string.counterEffectDisabled),
    ONLY_INCREASING(core.writer.R.string.counterEffectOnlyIncreasing);

    public final int labelRes;

    CounterEffectMode(int labelRes) {
        this.labelRes = labelRes;
    }

    /** The effect's label in the current language, as its choice dialog and its row show it. */
    @Override
    public String toString() {
        return LocaleResourceCache.getCurrentResources().getString(labelRes);
    }
}
