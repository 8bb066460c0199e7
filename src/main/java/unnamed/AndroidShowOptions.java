/*
 * Value object bundling the options for showing an ad: a map of show options, a placement id, an
 * offerwall flag and an offerwall placement name. equals, hashCode and toString all cover the same
 * four fields, so instances with equal fields match as map or set keys.
 */
package unnamed;

import java.util.Map;

public final class AndroidShowOptions implements ShowOptions {
    public final Map<String, Object> unityAdsShowOptions;
    public final String placementId;
    public final boolean isOfferwallAd;
    public final String offerwallPlacementName;

    public final Map<String, Object> getUnityAdsShowOptions() {
        return this.unityAdsShowOptions;
    }

    public AndroidShowOptions(Map<String, ? extends Object> unityAdsShowOptions, String placementId, boolean isOfferwallAd, String offerwallPlacementName) {
        super();
        // The wildcard map is cast to Map<String, Object> and stored as the same reference, not
        // copied. Later changes the caller makes to that map show through getUnityAdsShowOptions
        // and affect equals and hashCode.
        this.unityAdsShowOptions = (Map<String, Object>) unityAdsShowOptions;
        this.placementId = placementId;
        this.isOfferwallAd = isOfferwallAd;
        this.offerwallPlacementName = offerwallPlacementName;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AndroidShowOptions)) {
            return false;
        }
        AndroidShowOptions other = (AndroidShowOptions) object;
        if (!Objects2.areEqual(this.unityAdsShowOptions, other.unityAdsShowOptions)) {
            return false;
        }
        if (!Objects2.areEqual(this.placementId, other.placementId)) {
            return false;
        }
        if (this.isOfferwallAd != other.isOfferwallAd) {
            return false;
        }
        if (!Objects2.areEqual(this.offerwallPlacementName, other.offerwallPlacementName)) {
            return false;
        }
        return true;
    }

    public final boolean isOfferwallAd() {
        return this.isOfferwallAd;
    }

    public final String getOfferwallPlacementName() {
        return this.offerwallPlacementName;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0, and the flag contributes Boolean.hashCode (1231 for true,
        // 1237 for false). Worked through for all fields null and the flag false: ((0*31 + 0)*31 +
        // 1237)*31 + 0 = 38347.
        int result = (this.unityAdsShowOptions == null ? 0 : this.unityAdsShowOptions.hashCode()) * 31;
        result = ((result + (this.placementId == null ? 0 : this.placementId.hashCode())) * 31 + Boolean.hashCode(this.isOfferwallAd)) * 31;
        return result + (this.offerwallPlacementName != null ? this.offerwallPlacementName.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Produces text like AndroidShowOptions(unityAdsShowOptions={}, placementId=p,
        // isOfferwallAd=false, offerwallPlacementName=null).
        StringBuilder builder = new StringBuilder("AndroidShowOptions(unityAdsShowOptions=");
        builder.append(this.unityAdsShowOptions);
        builder.append(", placementId=");
        builder.append(this.placementId);
        builder.append(", isOfferwallAd=");
        builder.append(this.isOfferwallAd);
        builder.append(", offerwallPlacementName=");
        builder.append(this.offerwallPlacementName);
        builder.append(')');
        return builder.toString();
    }
}
