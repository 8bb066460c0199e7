/*
 * Describes a settings screen with a fixed icon, a label id, the pref_explorer preference XML and
 * one module array. The static companion's show opens SettingActivity with an intent built from
 * this class and does nothing for a null activity.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import core.writer.activity.setting.SettingActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Screen with a fixed label, icon and a single SwitchSettingItem module; getFragments returns the
 * same array each call, not a copy.
 */
public final class ScreenRoute extends BaseScreen2 implements EnumWithNumber {
	
	public final int iconRes = DrawableIds2.settingsIcon;
	public final BasePreferenceFragment[] modules = {
		new SwitchSettingItem()
	};
	public final int labelRes = ResourceIds25.breakId;

    @Override
    public int getNumber() {
        // The number reported for this screen is its label resource id.
        return labelRes;
    }

    @Override
    public int getPreferencesResId() {
        return core.writer.R.xml.pref_explorer;
    }

    @Override
    public BasePreferenceFragment[] getFragments() {
        return modules;
    }

    public int getIconRes() {
        return iconRes;
    }

	public static final class ScreenCompanion {
		public ScreenCompanion(DefaultConstructorMarker marker) {
			this();
		}

		public ScreenCompanion() {
		}

		public final void show(FragmentActivity fragmentActivity) {
			if (fragmentActivity == null)
				return;

			// Only the class is passed, so no state of any ScreenRoute instance reaches the
			// started activity.
			fragmentActivity.startActivity(SettingActivity.Companion.createFragmentIntent(ScreenRoute.class));
		}
		
	}
	
	public static final ScreenCompanion INSTANCE = new ScreenCompanion(null);
	
}
