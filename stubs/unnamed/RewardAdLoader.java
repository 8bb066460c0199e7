// Stand-in for the app's ad service: makes the rewarded ad of a placement.
package unnamed;

public final class RewardAdLoader {
    public static final RewardAdLoader DEFAULT = new RewardAdLoader();

    public RewardAd create(AdPlacement placement) {
        return new RewardAd(placement);
    }

    public static RewardAd create(RewardAdLoader loader, AdPlacement placement, Object data, int mask, Object handler) {
        return loader.create(placement);
    }
}
