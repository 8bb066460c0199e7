// Stand-in for the app's ad service: the ad formats its loaders and placements serve.
package unnamed;

public enum AdFormat2 {
    BANNER,
    INTERSTITIAL,
    REWARD
}
