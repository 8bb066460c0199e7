/*
 * Builds a native-ad loader whose callbacks share two lists: the built AdLoader and each ad
 * accepted so far. Delivered ads are recorded and reported through handleNativeAd, and lifecycle
 * events are reported against the most recently recorded ad. The loader must be added to its list
 * before loadAd runs, because handleNativeAd looks it up there.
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

public final class NativeAdLoader extends BaseAdLoader {
  public NativeAdLoader(AdMobAdapter adapter) {
    super(adapter);
  }

  /**
   * An ad is recorded and reported as onStop only when the last stored loader exists and reports
   * it is not loading; an ad arriving with no stored loader or while loading is dropped.
   */
  public static void load$handleNativeAd(NativeAdLoader nativeAdLoader, List builders, List nativeAds, UnitEventCallbacks listener, NativeAd nativeAd) {
    AdLoader builder = (AdLoader)kotlin.collections.CollectionsKt.lastOrNull(builders);
    if (builder != null && !builder.isLoading()) {
      nativeAds.add(nativeAd);

      listener.onStop(nativeAdLoader.getConfig(), nativeAd);
    }
  }

  @Override
  public void loadAd(Context context, UnitEventCallbacks listener) {
    // When the adapter reports initialized, the configured unit is overwritten with a fixed unit
    // id before the builder reads it.
    if (getAdapter().isInitialized()) {
      getConfig().setUnit("ca-app-pub-3940256099942544/2247696110");
    }

    // Both lists are captured by the lambda and the listener below, so state lives only for this
    // load call.
    List builders = new ArrayList();
    List nativeAds = new ArrayList();
    AdLoader.Builder builder = new AdLoader.Builder(context, this.getConfig().getUnit());
    builder.forNativeAd(nativeAd -> NativeAdLoader.load$handleNativeAd(NativeAdLoader.this, builders, nativeAds, listener, nativeAd));
    NativeAdOptions options = AdUtils.getNativeAdOptions(this.getConfig());
    if (options != null) {
      builder.withNativeAdOptions(options);
    }

    // Click maps to onPause, close to onResume, impression to onStart and loaded to onStop; each
    // uses the last recorded ad and does nothing when none exists.
    builder.withAdListener(new AdListener() {
      @Override
      public void onAdClicked() {
        super.onAdClicked();

        NativeAd nativeAd = (NativeAd)kotlin.collections.CollectionsKt.lastOrNull(nativeAds);

        if (nativeAd != null) {
          listener.onPause(getConfig(), nativeAd);
        }

      }

      @Override
      public void onAdClosed() {
        super.onAdClosed();

        NativeAd nativeAd = (NativeAd)kotlin.collections.CollectionsKt.lastOrNull(nativeAds);

        if (nativeAd != null) {
          listener.onResume(getConfig(), nativeAd);
        }

      }

      @Override
      public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);

        // The SDK error is converted to AdError2 and passed along with the raw error.
        AdError2 error = AdUtils.toLoadError(adError);
        listener.onError(getConfig(), error, adError);
      }

      @Override
      public void onAdImpression() {
        super.onAdImpression();

        NativeAd nativeAd = (NativeAd)kotlin.collections.CollectionsKt.lastOrNull(nativeAds);

        if (nativeAd != null) {
          listener.onStart(getConfig(), nativeAd);
        }

      }

      @Override
      public void onAdLoaded() {
        super.onAdLoaded();

        NativeAd nativeAd = (NativeAd)kotlin.collections.CollectionsKt.lastOrNull(nativeAds);

        if (nativeAd != null) {
          listener.onStop(getConfig(), nativeAd);
        }

      }

      @Override
      public void onAdOpened() {
        super.onAdOpened();
      }
    });
    AdLoader loader = builder.build();
    // Stored before loadAd so handleNativeAd's lastOrNull finds this loader.
    builders.add(loader);

    loader.loadAd(this.getRequestBuilder().build());
  }
}
