/*
 * Adapter registered under the interstitial category that builds an ActionStarter for an id from
 * the app instance and a newly created camera-availability value, then wraps it with
 * TimeoutWrapper using 20000.
 */
package unnamed;

import core.kit.CoreApp;


public final class InterstitialAdFactory extends BaseTypedAdapter<ActionStarter> {
    public static final InterstitialAdFactory INSTANCE = new InterstitialAdFactory();

    public InterstitialAdFactory() {
        super(Category.INTERSTITIAL);
    }

    @Override
    public ActionStarter create(String id) {
        return TimeoutWrapper.withTimeout(new ActionStarter(CoreApp.Companion.getInstance(), id, ScreenState.INSTANCE.getCameraAvailability().create()), 20000L);
    }
}
