/*
 * Connects the AdMob SDK to the adapter base class. initializeSdk starts MobileAds with this
 * object as the completion listener, and onInitializationComplete then posts the Initialized state
 * to the base class's LiveData. createAdLoader picks a loader class for each ad unit type and
 * hands each loader this adapter.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdMobAdapter extends AdNetworkAdapter implements OnInitializationCompleteListener {
    public static final Companion Companion = new Companion(null);

    public AdMobAdapter() {
        super("admob");
    }

    @Override
    public void initializeSdk(Context context, String adNetworkKey) {
        // adNetworkKey is not used here. MobileAds reports completion back through
        // onInitializationComplete on this adapter.
        MobileAds.initialize(context, this);
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        // The status argument is not inspected, so any completion is posted as Initialized.
        postState(State.Initialized.INSTANCE);
    }

    @Override
    public UnitComponent createAdLoader(AdUnit adUnit) {
        switch (adUnit.getType()) {
            case BANNER:
                return new BannerAdLoader(this);
            case NATIVE:
                return new NativeAdLoader(this);
            case INTERSTITIAL:
                return new InterstitialAdLoader(this);
            case REWARD:
                // REWARD units split on isRewardInterstitial: true gives RewardedLoader and false
                // gives RewardedAdLoader.
                if (BannerAdContainer.isRewardInterstitial(adUnit))
                    return new RewardedLoader(this);

                else return new RewardedAdLoader(this);
            default:
                // Reached only for a type not listed above.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Companion has no members, and the marker constructor ignores its argument and delegates to
     * the no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
