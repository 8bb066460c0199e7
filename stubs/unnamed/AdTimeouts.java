// Stand-in for the app's ad service: gives up a load that the ad SDK has not answered in time.
// The SDK stand-ins answer every load at once with no fill, so no load runs that long.
package unnamed;

public final class AdTimeouts {
    private AdTimeouts() {
    }

    public static <T extends BannerAd> T withTimeout(T ad, long millis) {
        return ad;
    }
}
