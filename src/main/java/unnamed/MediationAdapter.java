/*
 * Interface turning a Unity Ads MediationInfo into a MediationResult.
 */
package unnamed;

import com.unity3d.ads.MediationInfo;

public interface MediationAdapter {

  MediationResult adapt(MediationInfo info);

}
