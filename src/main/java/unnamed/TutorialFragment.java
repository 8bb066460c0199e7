/*
 * Shows a settings screen with two preference pages, a tutorial title resource and a tutorial
 * style id reported as its number. Each time its view is created it sets the eye-protection value
 * to 0. The nested Launcher opens the screen inside a SettingsHostFragment sheet that does not dim
 * the content behind it.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TutorialFragment extends BaseScreen2 implements EnumWithNumber {
    public static final TutorialFragment.Launcher launcher = new TutorialFragment.Launcher(null);
    /**
     * Built once per instance; getFragments returns this same array on every call.
     */
    public final BasePreferenceFragment[] pageTypes = new BasePreferenceFragment[]{new StartupTask(), new SaveSetting()};
    public final int titleRes = ResourceIds.tutorialTitle;
    public final int labelRes = StyleIds.tutorial;

    @Override
    public BasePreferenceFragment[] getFragments() {
        return this.pageTypes;
    }

    @Override
    public int getPreferencesResId() {
        return this.titleRes;
    }

    @Override
    public int getNumber() {
        // Reports the tutorial style id as this screen's number.
        return this.labelRes;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NavigationTree.INSTANCE.getEyeProtection().updateValue(0);
    }

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * Does nothing when given a null activity.
         */
        public final void show(FragmentActivity activity) {
            if (activity == null) {
                return;
            }
            SettingsHostFragment navigator = SettingsHostFragment.Factory.newInstance(TutorialFragment.class, null);
            // The sheet does not dim the screen behind it, so the screen's mask shows as it is.
            navigator.getStyle().setDimAmount(0.0F);
            navigator.showInActivity(activity);
        }

        /**
         * Only delegates to the no-arg constructor; the static launcher field is built through it.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
