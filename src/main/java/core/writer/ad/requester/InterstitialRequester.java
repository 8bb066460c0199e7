/*
 * Loads interstitial ads by asking each AdSource for its interstitial request. It exposes the
 * loaded ad's provider as an InterstitialProvider.
 */
package core.writer.ad.requester;

import android.content.Context;

import core.writer.ad.AdSource;

import java.util.List;

public class InterstitialRequester extends AbsAdRequester {

    @Override
    protected AdProvider getProvider() {
        return getInterstitialProvider();
    }

    /**
     * Used as the tag prefix, giving tags such as "InterstitialRequester_<name>".
     */
    public static final String TAG;

    static {
        TAG = "InterstitialRequester";
    }

    public InterstitialRequester(Context context, String name, List<AdSource> sources) {
        super(TAG, context, name, sources);
    }

    @Override
    protected AdSource.AdRequestSource createRequest(AdSource source, String name) {
        return source.interstitial(name);
    }

    protected InterstitialProvider getInterstitialProvider() {
        return (InterstitialProvider) super.getProvider();
    }
}
