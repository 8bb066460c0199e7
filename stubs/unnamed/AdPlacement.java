// Stand-in for the app's ad service: a place in the app that shows ads of one format, with the ad
// unit it asks for. The units are the Google Mobile Ads test units; the ad SDK stand-in fills none.
package unnamed;

public class AdPlacement {
    public static final AdPlacement BANNER = new AdPlacement(AdFormat2.BANNER, "ca-app-pub-3940256099942544/6300978111");
    public static final AdPlacement REWARD = new AdPlacement(AdFormat2.REWARD, "ca-app-pub-3940256099942544/5224354917");

    public final AdFormat2 format;
    public final String adUnit;

    public AdPlacement(AdFormat2 format) {
        this(format, null);
    }

    public AdPlacement(AdFormat2 format, String adUnit) {
        this.format = format;
        this.adUnit = adUnit;
    }

    public boolean isEnabled() {
        return adUnit != null;
    }

    public final String getAdUnit() {
        return adUnit;
    }

    public final String getPlacementId() {
        return adUnit;
    }
}
