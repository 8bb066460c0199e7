/*
 * A settings screen that supplies a fixed array of four BasePreferenceFragment instances. It
 * returns two resource ids from StringIds and KeywordResourceIds through the BaseScreen2 and
 * EnumWithNumber methods.
 */
package unnamed;

public final class ModuleProvider extends BaseScreen2 implements EnumWithNumber {
    public final BasePreferenceFragment[] modules = {new EdgeToEdgeScreen(), new AuthCheckState(), new PatternLockSetupStep(), new SnoozeDialogFragment()};
    public final int titleResId = StringIds.settingsTitle;
    public final int iconResId = KeywordResourceIds.publicId;

    @Override // unnamed.BaseScreen2
    public BasePreferenceFragment[] getFragments() {
        // Returns the same array on every call, so a caller's changes to it are seen by later
        // callers.
        return this.modules;
    }

    @Override // unnamed.BaseScreen2
    public int getPreferencesResId() {
        return this.iconResId;
    }

    @Override // unnamed.EnumWithNumber
    public int getNumber() {
        return this.titleResId;
    }
}
