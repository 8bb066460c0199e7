// Stand-in for the app's ad service: an ad of one placement that loads through the ad SDK
// stand-in and shows once loaded. The SDK stand-in fills no request, so a load ends in no fill,
// nothing is ever shown and a start fails. A banner asks the Google Mobile Ads banner stand-in.
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import core.kit.CoreApp;
import java.util.ArrayList;
import java.util.List;

public class BannerAd {
    public final AdPlacement placement;
    public final Context context;
    public final String label;
    public Listener listener;
    public final List<Listener> listeners = new ArrayList<>();
    /** Set when a load ended without an ad, or a start found none to show. */
    public boolean failed;
    /** How many loads were asked of the ad SDK. */
    public int loads;
    /** How many banner loads all ads asked of the ad SDK. */
    public static int requests;
    /** The ad the SDK filled: none ever is. */
    public LoadedAd loadedAd;
    public AdView adView;

    public BannerAd(AdPlacement placement) {
        this.placement = placement;
        this.context = CoreApp.Companion.getInstance();
        this.label = placement.getAdUnit();
    }

    /** An ad of the given ad unit, served by the given ad networks' loaders. */
    public BannerAd(Context context, String label, List<?> loaders) {
        this.placement = new AdPlacement(AdFormat2.BANNER, label);
        this.context = context;
        this.label = label;
    }

    public final Context getContext() {
        return context;
    }

    public final String getLabel() {
        return label;
    }

    public final LoadedAd getLoadedAd() {
        return loadedAd;
    }

    /** The handler that hears of a shown ad's events. */
    public final ResultHandler getRequestInfo() {
        return null;
    }

    public final void addListener(Listener listener) {
        listeners.add(listener);
    }

    /** Asks the ad SDK for a banner; its answer reaches the listener. */
    public void load() {
        loads++;
        requests++;
        failed = false;
        AdView view = new AdView(context);
        view.setAdUnitId(label);
        view.setAdSize(AdSize.BANNER);
        view.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                reportNoFill(new LoadResult(error.getCode(), error.getMessage()));
            }
        });
        adView = view;
        view.loadAd(new AdRequest.Builder().build());
    }

    /** Loads the ad unless one is loaded or loading. */
    public final void start() {
        if (loadedAd == null && adView == null) {
            load();
        }
    }

    /** Shows the loaded ad; with none, it asks for one and the start fails. */
    public void start(Object data) {
        start();
        failed = true;
    }

    /** Whether the filled ad may be handed to a slot: only once one is loaded. */
    public final boolean isReleasable() {
        return loadedAd != null;
    }

    public final void cancelLoad() {
        loadedAd = null;
    }

    /** Forgets the loaded ad and view so that the next start asks again. */
    public void reset() {
        loadedAd = null;
        adView = null;
    }

    public static void start$default(BannerAd ad, Object data, int mask, Object handler) {
        ad.start((mask & 1) != 0 ? null : data);
    }

    public static void show$default(BannerAd ad, Object data, int mask, Object handler) {
        ad.start((mask & 1) != 0 ? null : data);
    }

    public final boolean isFailed() {
        return failed;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The ad's view once one is shown: none is ever filled. */
    public View getView() {
        return null;
    }

    /** Gives the ad up once its slot no longer shows it. */
    public final void release() {
        destroy();
    }

    public void hide() {
    }

    public void destroy() {
        listener = null;
        listeners.clear();
        if (adView != null) {
            adView.destroy();
        }
        reset();
    }

    /** Reports a load that ended without an ad. */
    public final void reportNoFill(LoadResult result) {
        failed = true;
        Listener current = listener;
        List<Listener> all = new ArrayList<>(listeners);
        if (current != null) {
            all.add(0, current);
        }
        for (Listener each : all) {
            each.onError(this, result);
            each.onLoadResult(this, result);
        }
    }

    /** What an ad reports while it loads and shows. */
    public interface Listener {
        default void onStart(BannerAd ad) {
        }

        default void onStop(BannerAd ad) {
        }

        default void onLoaded(BannerAd ad) {
        }

        default void onClicked(BannerAd ad) {
        }

        default void onResult(BannerAd ad, Object reward) {
        }

        default void onDismiss(BannerAd ad, LoadedAd result) {
        }

        default void onError(BannerAd ad, LoadResult result) {
        }

        default void onFailure(BannerAd ad, AdErrorCode code, Object data) {
        }

        default void onAdShown(BannerAd ad) {
        }

        default void onAdClicked(BannerAd ad) {
        }

        default void onAdOpened(BannerAd ad) {
        }

        default void onAdClosed(BannerAd ad) {
        }

        default void onAdEvent(BannerAd ad, Object data) {
        }

        default void onAdLoaded(BannerAd ad, LoadedAd result) {
        }

        default void onLoadResult(BannerAd ad, LoadResult result) {
        }

        default void onAdError(BannerAd ad, AdErrorCode code, Object data) {
        }

        default void onAdLoaded(BannerAd ad) {
        }

        default void onLoadFinished(BannerAd ad, LoadedAd result) {
        }

        default void onResult(BannerAd ad, LoadResult result) {
        }

        default void onAdDestroyed(BannerAd ad) {
        }
    }
}
