/*
 * Loads rewarded ads through each AdSource's reward request and shows a loaded ad in a given
 * activity through its RewardProvider. This requester is passed to show as the listener, so the
 * ad's later events reach the base class callbacks and its listeners.
 */
package core.writer.ad.requester;

import android.app.Activity;
import android.content.Context;

import core.writer.ad.AdSource;

import java.util.List;

public class RewardRequester extends AbsAdRequester {
    @Override
    protected AdProvider getProvider() {
        return getRewardProvider();
    }

    public static final String TAG;

    static {
        TAG = "RewardRequester";
    }

    public RewardRequester(Context context, String name, List<AdSource> sources) {
        super(TAG, context, name, sources);
    }

    @Override
    protected AdSource.AdRequestSource createRequest(AdSource source, String name) {
        return source.reward(name);
    }

    protected RewardProvider getRewardProvider() {
        return (RewardProvider) super.getProvider();
    }

    /**
     * Returns false without showing when no ad is loaded or the provider or ad is missing. True
     * only means show was called on the provider.
     */
    public boolean showRewardAd(Activity activity) {
        if (isAvailable()) {
            RewardProvider provider = getRewardProvider();
            Object ad = getAd();
            if (provider != null && ad != null) {
                provider.show(activity, ad, this);
                return true;
            }
        }
        return false;
    }
}
