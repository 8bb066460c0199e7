/*
 * Registers under the key "admob" with the INTERSTITIAL format and handles interstitial ads by
 * showing the given InterstitialAd on the supplied activity.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdmobInterstitialProvider extends AdLoaderBase<InterstitialAd> {
  public AdmobInterstitialProvider() {
    super("admob", AdFormat2.INTERSTITIAL);
  }

  @Override
  public void loadAd(
      @NonNull LoadedAd loadedAd,
      @NonNull InterstitialAd interstitialAd,
      @NonNull Activity activity,
      @NonNull LoadListener listener
  ) {
    interstitialAd.show(activity);
  }

  @Override
  public boolean matches(@NonNull Object ad) {
    // instanceof is false for every other ad type, so only InterstitialAd objects are accepted.
    return ad instanceof InterstitialAd;
  }
}
