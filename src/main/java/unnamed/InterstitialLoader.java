/*
 * Loader for the interstitial ad format, with a shared INSTANCE, that creates an activity-based
 * presenter for an ad unit id and wraps it with a 20000 ms (20 second) timeout.
 */
package unnamed;

import core.kit.CoreApp;


public final class InterstitialLoader extends AdLoader2<ActivityAdPresenter> {
    public static final InterstitialLoader INSTANCE = new InterstitialLoader();

    public InterstitialLoader() {
        super(AdFormat2.INTERSTITIAL);
    }

    @Override
    public ActivityAdPresenter load(String adUnitId) {
        adUnitId.getClass();
        return AdTimeouts.withTimeout(new ActivityAdPresenter(CoreApp.Companion.getInstance(), adUnitId, AppState.INSTANCE.getLifecycleFlag().getSerializers()), 20000L);
    }
}
