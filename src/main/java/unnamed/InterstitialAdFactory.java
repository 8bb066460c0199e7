package unnamed;

import core.writer.App;

public final class InterstitialAdFactory extends BaseTypedAdapter<ActionStarter> {
    public static final InterstitialAdFactory INSTANCE = new InterstitialAdFactory();

    public InterstitialAdFactory() {
        super(Category.INTERSTITIAL);
    }

    @Override
    public ActionStarter create(String id) {
        // Each new starter is wrapped with a timeout of 20000 before it is returned.
        return TimeoutWrapper.withTimeout(new ActionStarter(App.Companion.getInstance(), id, ScreenState.INSTANCE.getCameraAvailability().create()), 20000L);
    }
}
