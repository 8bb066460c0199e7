/*
 * Supplies a list of Unity Ads init module listeners when invoked.
 */
package unnamed;

import com.unity3d.ads.UnityAdsInitModuleListener;

import java.util.List;

public interface UnityInitListenersProvider {
   List<UnityAdsInitModuleListener> invoke();
}
