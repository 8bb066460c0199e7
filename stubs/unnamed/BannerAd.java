// Stand-in for the app's ad service: an ad of one placement that loads through the ad SDK
// stand-in and shows once loaded. The SDK stand-in fills no request, so a load ends in no fill,
// nothing is ever shown and a start fails.
package unnamed;

import android.view.View;

public abstract class BannerAd {
    public final AdPlacement placement;
    public Listener listener;
    /** Set when a load ended without an ad, or a start found none to show. */
    public boolean failed;
    /** How many loads were asked of the ad SDK. */
    public int loads;

    public BannerAd(AdPlacement placement) {
        this.placement = placement;
    }

    /** Asks the ad SDK for an ad; its answer reaches the listener. */
    public abstract void load();

    /** Shows the loaded ad; with none, the start fails. */
    public abstract void start(Object data);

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

    public void hide() {
    }

    public void destroy() {
        listener = null;
    }

    /** Reports a load that ended without an ad. */
    public final void reportNoFill(LoadResult result) {
        failed = true;
        Listener current = listener;
        if (current != null) {
            current.onError(this, result);
            current.onLoadResult(this, result);
            current.onFailure(this, AdErrorCode.NO_FILL, null);
            current.onAdError(this, AdErrorCode.NO_FILL, null);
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
    }
}
