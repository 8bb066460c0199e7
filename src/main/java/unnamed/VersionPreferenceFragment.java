/*
 * Settings entry that shows the app version as its title. When selected, it copies the version to
 * the clipboard and shows a toast. The version string is computed once through a lazy value built
 * in the constructor.
 */
package unnamed;

import androidx.preference.Preference;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class VersionPreferenceFragment extends BaseCheckBoxPreferenceFragment {
    public final int preferenceResId = StringIds.versionPreference;

    public VersionPreferenceFragment() {
        // NONE mode skips synchronization, so the lazy value is meant to be read from one thread.
        version = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> resolveVersion(this));
    }

    public static String resolveVersion(VersionPreferenceFragment fragment) {
        return fragment.computeVersion();
    }

    @Override
    public int getPreferenceResId() {return preferenceResId;}

    public final Lazy version;

    public final String computeVersion() {
        // The literal has no leading v, so startsWith is false and the v-prefixed form is used,
        // then the build suffix is appended.
        return (!kotlin.text.StringsKt.startsWith("1.110.5", "v", false) ? "v1.110.5" : "1.110.5")+ "_7680_2c505eba4";
    }

    public final String getVersion() {
        return (String) version.getValue();
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        ClipboardHelper.instance.copyText(this.getVersion());
        ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.copiedToClipboard, null, 0, 6, null);
    }

    @Override
    public void onPreferenceBound(Preference preference) {
        super.onPreferenceBound(preference);
        // Reading the version here computes it on first bind; later reads reuse the stored value.
        this.setTitle(this.getVersion());
    }
}
