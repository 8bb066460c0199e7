/*
 * Contract for turning a Unity Ads MediationInfo into a MediationPayload.
 */
package unnamed;

import com.unity3d.ads.MediationInfo;

public interface MediationMapper {
    MediationPayload toPayload(MediationInfo info);
}
