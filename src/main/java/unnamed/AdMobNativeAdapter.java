/*
 * Loads native ads through the Google Mobile Ads AdLoader for the ad unit held by the base class,
 * and forwards load, failure, click, close and impression events to a LoadListener together with
 * that ad unit. Each loadNativeAd call builds one loader and two lists that all of its callbacks
 * share: one holds the loader and one holds the ads it delivers. Delivered ads pass through
 * onNativeAdLoaded, and the AdListener events read the newest stored ad.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.ArrayList;
import java.util.List;

public final class AdMobNativeAdapter extends AdRequestHolder {
    /**
     * The AdConfig is null-checked with getClass() and handed to the base class, which supplies
     * getAdUnit, getScope and newAdRequestBuilder.
     */
    public AdMobNativeAdapter(AdConfig adConfig) {
        adConfig.getClass();
        super(adConfig);
    }

    /**
     * Records and reports the ad only when a loader has been registered and says it has finished
     * loading; otherwise the ad is dropped. The newest entry of loaders is taken as the current
     * loader.
     */
    public static void onNativeAdLoaded(AdMobNativeAdapter adMobNativeAdapter,
                                        List loaders,
                                        List ads,
                                        LoadListener loadListener,
                                        NativeAd nativeAd) {
        nativeAd.getClass();
        AdLoader adLoader = (AdLoader) ListUtils.lastOrNull(loaders);
        if (adLoader != null && !adLoader.isLoading()) {
            ads.add(nativeAd);
            loadListener.onLoaded(adMobNativeAdapter.getAdUnit(), nativeAd);
        }
    }

    @Override
    public void loadNativeAd(Context context, LoadListener loadListener) {
        context.getClass();
        loadListener.getClass();
        // In test mode the ad unit id is overwritten with a fixed id before the loader is built,
        // so the loader below requests that id.
        if (getScope().isTestMode()) {
            this.getAdUnit().setAdUnitId("ca-app-pub-3940256099942544/2247696110");
        }
        // loaders holds the built loader and ads the delivered ads; every callback below
        // reads only their last entries.
        ArrayList loaders = new ArrayList();
        ArrayList ads = new ArrayList();
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, getAdUnit().getAdUnitId());
        // Each delivered ad is routed through onNativeAdLoaded, which sees the same loaders and
        // ads lists as the AdListener below.
        adLoaderBuilder.forNativeAd(nativeAd ->
            onNativeAdLoaded(this, loaders, ads, loadListener, nativeAd));
        adLoaderBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                loadAdError.getClass();
                super.onAdFailedToLoad(loadAdError);
                Status2 loadError = AdUtils.toLoadError(loadAdError);
                loadListener.onFailedToLoad(AdMobNativeAdapter.this.getAdUnit(), loadError, loadAdError);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // The click, close, impression and loaded callbacks take no ad parameter. Each one
                // looks up the newest ad stored by onNativeAdLoaded and reports nothing if none
                // has been stored yet.
                NativeAd nativeAd = (NativeAd) ListUtils.lastOrNull(ads);
                if (nativeAd != null) {
                    loadListener.onClicked(AdMobNativeAdapter.this.getAdUnit(),
                            nativeAd);
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                NativeAd nativeAd = (NativeAd) ListUtils.lastOrNull(ads);
                if (nativeAd != null) {
                    loadListener.onClosed(AdMobNativeAdapter.this.getAdUnit(),
                            nativeAd);
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                NativeAd nativeAd = (NativeAd) ListUtils.lastOrNull(ads);
                if (nativeAd != null) {
                    loadListener.onImpression(AdMobNativeAdapter.this.getAdUnit(),
                            nativeAd);
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Reports the newest stored ad to onLoaded. If onNativeAdLoaded dropped an ad
                // because the loader was still loading, that ad was never stored and is not
                // reported here.
                NativeAd nativeAd = (NativeAd) ListUtils.lastOrNull(ads);
                if (nativeAd != null) {
                    loadListener.onLoaded(AdMobNativeAdapter.this.getAdUnit(),
                            nativeAd);
                }
            }

            @Override
            public void onAdOpened() {
                // Opening is not forwarded to the listener.
                super.onAdOpened();
            }
        });
        NativeAdOptions nativeAdOptions = AdUtils.buildNativeAdOptions(getAdUnit());
        // Native options are applied only when AdUtils builds them for this ad unit, and a null
        // result leaves the SDK defaults in place.
        if (nativeAdOptions != null) {
            adLoaderBuilder.withNativeAdOptions(nativeAdOptions);
        }
        AdLoader adLoader = adLoaderBuilder.build();
        adLoader.getClass();
        // The loader must be in loaders before loadAd starts. Otherwise onNativeAdLoaded would
        // find no loader and drop every ad.
        loaders.add(adLoader);
        (adLoader).
                loadAd(newAdRequestBuilder().build());
    }
}
