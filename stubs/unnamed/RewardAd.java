// Stand-in for the app's ad service: a rewarded video ad. It loads through the Google Mobile Ads
// stand-in, which fills no request, so no ad is shown and no reward is ever earned.
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import core.kit.CoreApp;

public final class RewardAd extends BannerAd {
    public boolean autoLoad = true;
    public RewardedAd loaded;

    public RewardAd(AdPlacement placement) {
        super(placement);
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    /** Asks for an ad ahead of a start only while auto-loading is on; a start asks when it has none. */
    @Override
    public void load() {
        if (autoLoad) {
            request();
        }
    }

    /** Asks the Google Mobile Ads stand-in for an ad unless one is loaded. */
    private void request() {
        if (loaded != null) {
            return;
        }
        loads++;
        failed = false;
        RewardedAd.load(CoreApp.Companion.getInstance(), placement.getAdUnit(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                loaded = ad;
                if (listener != null) {
                    listener.onLoaded(RewardAd.this);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                reportNoFill(new LoadResult(error.getCode(), error.getMessage()));
            }
        });
    }

    /** Shows the loaded ad over the activity; false while none is loaded. */
    public boolean showAd(Activity activity) {
        RewardedAd ad = loaded;
        if (ad == null) {
            return false;
        }
        loaded = null;
        if (listener != null) {
            listener.onStart(this);
        }
        ad.show(activity, item -> {
            if (listener != null) {
                listener.onResult(this, item);
            }
        });
        return true;
    }

    @Override
    public void start(Object data) {
        // The activity to show over comes as the start's data; without one, or without an ad,
        // the start asks for an ad, and the load's end reaches the listener.
        if (!(data instanceof Activity) || !showAd((Activity) data)) {
            request();
        }
    }
}
