/*
 * Builds an ad player from a string, an ad object, show options and a launch scope.
 */
package unnamed;

public interface AdPlayerFactory2 {
    com.unity3d.ads.adplayer.AdPlayer createAdPlayer(String str, AdObject adObject, AndroidShowOptions androidShowOptions, LaunchScope launchScope);
}
