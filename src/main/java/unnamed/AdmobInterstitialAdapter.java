/*
 * Adapts AdMob interstitial ads under the "admob" name and the interstitial category. showAd
 * displays the loaded ad over the given activity, and isAdOfType accepts only InterstitialAd
 * objects.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdmobInterstitialAdapter extends AdLoaderBase<InterstitialAd> {

    @Override
    public void showAd(LoadedAd ad, InterstitialAd interstitialAd, final Activity activity, LifecycleListener lifecycleListener) {
        ad.getClass();
        interstitialAd.getClass();
        activity.getClass();
        lifecycleListener.getClass();
        interstitialAd.show(activity);
    }

    @Override
    public boolean isAdOfType(Object ad) {
        ad.getClass();
        return ad instanceof InterstitialAd;
    }

    public AdmobInterstitialAdapter() {
        super("admob", Category.INTERSTITIAL);
    }
}
