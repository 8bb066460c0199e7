// Stand-in for the app's ad service: joins a listener to an ad for as long as the listening
// screen part lives.
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class AdSubscriber implements DefaultLifecycleObserver {
    public final BannerAd ad;
    public final BannerAd.Listener listener;

    private AdSubscriber(BannerAd ad, BannerAd.Listener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    public static AdSubscriber subscribe(BannerAd ad, BannerAd.Listener listener) {
        ad.setListener(listener);
        return new AdSubscriber(ad, listener);
    }

    /** Ends the subscription when the owner is destroyed. */
    public void attach(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (ad.listener == listener) {
            ad.setListener(null);
        }
    }
}
