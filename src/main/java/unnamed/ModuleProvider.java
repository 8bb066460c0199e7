package unnamed;

public final class ModuleProvider extends ScreenState implements EnumWithNumber {
    /**
     * The array is returned as is by getFragments. A caller that writes into it changes what every
     * later call sees.
     */
    public final BasePreferenceFragment[] modules = {new EdgeToEdgeScreen(), new AuthCheckState(), new PatternLockSetupStep(), new SnoozeDialogFragment()};
    public final int titleResId = Constants.moduleTitleId;
    public final int iconResId = KeywordResourceIds.publicId;

    @Override // unnamed.ScreenState
    public BasePreferenceFragment[] getFragments() {
        return this.modules;
    }

    @Override // unnamed.ScreenState
    public int getIconResId() {
        return this.iconResId;
    }

    /**
     * The number reported here is the title id, not a position or ordinal.
     */
    @Override // unnamed.EnumWithNumber
    public int getNumber() {
        return this.titleResId;
    }
}
