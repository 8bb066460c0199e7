package unnamed;

import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.ViewGroup;

import core.kit.CoreApp;

/**
 * The rewards page's debug card, in a debuggable build only: it tells whether the ad service is
 * ready to show ads.
 */
public final class DebugOption extends BaseFragment3 implements CardBinder {
    public static final Switch current = new Switch();

    @Override
    public boolean isEnabled() {
        return current.isEnabled();
    }

    @Override
    public View createView(ViewGroup parent) {
        CardItemBinding6 binding = inflateCard(StringIds.debugOption, ResourceIds9.ic_play_shadowed, android.R.color.darker_gray);
        CardBinder.binder.setSubtitle(binding, String.valueOf(AppState.INSTANCE.isReadyToNavigate()));
        return binding.getRoot();
    }

    /** On in a debuggable build. */
    public static final class Switch {
        public boolean isEnabled() {
            return (CoreApp.Companion.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
    }
}
