/*
 * Extends an external ad-player interface without adding any members of its own.
 */
package unnamed;

public interface AdPlayerHost extends com.unity3d.ads.adplayer.for_ {
}
