package unnamed;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Screen with a fixed label, icon and a single SwitchSettingItem module; getModules returns the
 * same array each call, not a copy.
 */
public final class ScreenRoute extends BaseScreen2 {
	
	public final int iconRes = StyleIds2.styleId3;
	public final BasePreferenceFragment[] modules = {
		new SwitchSettingItem()
	};
	public final int labelRes = ResourceIds25.breakId;

    @Override
    public int getLabelRes() {
        return labelRes;
    }

    @Override
    public BasePreferenceFragment[] getModules() {
        return modules;
    }

    @Override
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
			// A null activity makes show a silent no-op instead of navigating.
			if (fragmentActivity == null)
				return;

			Builder fragmentBuilder = FragmentNavigator.Companion.navigate(FragmentNavigator.navigator, ScreenRoute.class, null, 2, null);
			fragmentBuilder.launch(fragmentActivity);
		}
		
	}
	
	public static final ScreenCompanion INSTANCE = new ScreenCompanion(null);
	
}
