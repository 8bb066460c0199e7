/*
 * Checks that a unit can be shown inside an activity's banner container, then hands the work to a
 * subclass. initialize reports an ERR_DEV error and stops if the context is not an Activity or no
 * container exists for the unit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public abstract class ActivityContainerLauncher extends UnitComponent {
    @Override
    public final void initialize(Context context, UnitEventCallbacks listener) {
        if (!(context instanceof Activity)) {
            listener.onError(getUnit(), AdError2.ERR_DEV, "need_activity");
            return;
        }
        ViewGroup container = BannerAdContainer.getBannerViewGroup(this.getUnit());
        if (container == null) {
            listener.onError(this.getUnit(), AdError2.ERR_DEV, "no_container");
            return;
        }
        // Reached only after both checks pass, just before showInContainer receives the container.
        BannerAdContainer.removeBannerViews(this.getUnit());
        this.showInContainer((Activity) context, container, listener);
    }

    public abstract void showInContainer(Activity activity, ViewGroup viewGroup, UnitEventCallbacks listener);
}
