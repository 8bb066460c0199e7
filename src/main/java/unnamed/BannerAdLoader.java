/*
 * Builds an AdMob banner view for the loader's config and places it in the config's banner
 * container. It then starts the load and reports the outcome to a UnitEventCallbacks listener. The
 * AdListener passes clicks, opens, loads and failures to the listener, each together with the
 * config.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdLoader extends BaseAdLoader {
    public BannerAdLoader(AdMobAdapter config) {
        super(config);
    }

    @Override
    public void loadAd(Context context, UnitEventCallbacks listener) {
        // When the adapter reports it is initialized, a fixed unit id replaces whatever unit the
        // config held before the view reads it.
        if (getAdapter().isInitialized()) {
            getConfig().setUnit("ca-app-pub-3940256099942544/6300978111");
        }
        final AdView adView = new AdView(context);
        adView.setAdUnitId(getConfig().getUnit());
        adView.setAdSize(AdUtils.getAdSize(getConfig()));
        adView.setAdListener(new AdListener() {
            @Override // com.google.android.gms.ads.AdListener
            public void onAdClicked() {
                super.onAdClicked();
                // Clicks and opens both go to listener.onPause with the same view.
                listener.onPause(BannerAdLoader.this.getConfig(), adView);
            }

            @Override // com.google.android.gms.ads.AdListener
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override // com.google.android.gms.ads.AdListener
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // The SDK error is converted first, so the listener gets the converted error and
                // the raw LoadAdError together. The banner views are removed before the listener
                // runs, so a failed view never stays in the container.
                AdError2 loadError = AdUtils.toLoadError(loadAdError);
                BannerAdContainer.removeBannerViews(BannerAdLoader.this.getConfig());
                listener.onError(BannerAdLoader.this.getConfig(), loadError, loadAdError);
            }

            @Override // com.google.android.gms.ads.AdListener
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override // com.google.android.gms.ads.AdListener
            public void onAdLoaded() {
                super.onAdLoaded();
                listener.onStop(BannerAdLoader.this.getConfig(), adView);
            }

            @Override // com.google.android.gms.ads.AdListener
            public void onAdOpened() {
                super.onAdOpened();
                listener.onPause(BannerAdLoader.this.getConfig(), adView);
            }
        });
        // Clearing the old views before adding this one leaves only the new banner in the
        // container. The listener is already set before loadAd, so no callback can fire
        // unobserved.
        BannerAdContainer.removeBannerViews(getConfig());
        BannerAdContainer.addBannerView(getConfig(), adView);
        adView.loadAd(getRequestBuilder().build());
    }
}
