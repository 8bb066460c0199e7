/*
 * Preference fragment that shows a fixed preference XML resource and reports an enabled flag that
 * starts as false.
 */
package unnamed;

public final class FeatureConfig extends ThemePreferenceFragment {
    public boolean enabled;
    public final int preferenceResId = R.xml.copy_preference;

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public int getPreferenceResId() {
        return this.preferenceResId;
    }
}
