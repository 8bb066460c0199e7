package unnamed;

/** Which charset texts are read with: SYS_DEF (the system's default) or SPECIFIED (the one the user picked). */
public enum CharsetMode {
    SYS_DEF(core.writer.R.string.charsetModeSysDef),
    SPECIFIED(core.writer.R.string.charsetModeSpecified);

    public final int labelRes;

    CharsetMode(int labelRes) {
        this.labelRes = labelRes;
    }

    /** The mode's label in the current language, as its choice dialog and its row show it. */
    @Override
    public String toString() {
        return LocaleResourceCache.getCurrentResources().getString(labelRes);
    }
}
