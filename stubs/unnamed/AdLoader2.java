// Stand-in for the app's ad service: makes the ad of an ad unit for one ad format and starts its
// load. The ad asks the ad SDK stand-ins, which fill no request, so no ad unit is ever bound.
package unnamed;

public abstract class AdLoader2<T extends BannerAd> {
    public final AdFormat2 format;

    public AdLoader2(AdFormat2 format) {
        this.format = format;
    }

    /** The ad of the ad unit, not yet loading. */
    public T load(String adId) {
        return create(adId);
    }

    public T create(String adId) {
        return createAd(adId);
    }

    public T createAd(String adId) {
        throw new UnsupportedOperationException("no ad of format " + format);
    }

    /** Makes the ad of the ad unit and starts its load; data goes to onLoaded once it is filled. */
    public T load(String adId, Object data) {
        T ad = load(adId);
        ad.start();
        return ad;
    }

    public T loadAd(String adId, Object data) {
        return load(adId, data);
    }

    /** A filled ad unit of the given network: none ever is. */
    public void onLoaded(NamedFeatureSet network, AdUnit unit, Object data) {
    }

    public void bindAd(NamedFeatureSet network, AdUnit unit, Object data) {
        onLoaded(network, unit, data);
    }
}
