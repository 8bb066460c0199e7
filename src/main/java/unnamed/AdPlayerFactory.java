/*
 * Contract for building an ad player from a network bridge, placement, ad object and callback.
 */
package unnamed;

import com.unity3d.ads.adplayer.for_;

public interface AdPlayerFactory {
    for_ createAdPlayer(NetworkBridge bridge, AdPlacement placement, AdObject adObject, AdCallback adCallback);
}
