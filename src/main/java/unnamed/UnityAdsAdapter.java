/*
 * AdNetworkAdapter for Unity Ads, registered under the name "unity". initializeSdk starts SDK
 * initialization with this object as the listener. The SDK's completion and failure callbacks
 * become State values passed to postState. createAdLoader picks a loader class by ad unit type.
 */
package unnamed;

import android.content.Context;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UnityAdsAdapter extends AdNetworkAdapter implements IUnityAdsInitializationListener {
    public static final Companion companion = new Companion(null);
    /**
     * Set once initialization has been requested. hasAppContext reports true only after that.
     */
    public boolean initStarted;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }

    public UnityAdsAdapter() {
        super("unity");
    }

    @Override
    public UnitComponent createAdLoader(AdUnit unit) {
        // Banner units get UnityBannerLoader, interstitial and reward units share UnityAdLoader,
        // and any other type gets null.
        switch (unit.getType()) {
            case BANNER:
                return new UnityBannerLoader();
            case INTERSTITIAL:
                return new UnityAdLoader();
            case REWARD:
                return new UnityAdLoader();
            default:
                return null;
        }
    }

    @Override
    public void onInitializationComplete() {
        postState(State.Initialized.INSTANCE);
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitError, String message) {
        // A null message is replaced by "failed", and the SDK error is carried along in the state.
        postState(new State.Failed(message == null ? "failed" : message, unityAdsInitError));
    }

    @Override
    public boolean hasAppContext() {
        return initStarted && super.hasAppContext();
    }

    @Override
    public void initializeSdk(Context context, String gameId) {
        // A null or empty gameId skips initialization entirely, and initStarted stays false.
        if (gameId != null && gameId.length() != 0) {
            initStarted = true;
            UnityAds.initialize(context, gameId, isInitialized(), this);
        }
    }
}
