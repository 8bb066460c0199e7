/*
 * Holds the parameters for loading an ad and compares instances by value over all seven
 * properties; hashCode folds the same properties in the same order, counting null as 0, so equal
 * instances hash alike.
 */
package unnamed

import com.unity3d.ads.AdFormat
import com.unity3d.ads.MediationInfo

/**
 * Internal configuration for loading an ad.
 */
class LoadConfiguration2(
    val placementId: String,
    val adMarkup: String?,
    val mediationAdUnitId: String? = null,
    val mediationInfo: MediationInfo? = null,
    val extras: Map<String, String> = emptyMap(),
    val adType: AdType = AdType.FULLSCREEN,
    val adFormat: AdFormat = AdFormat.UNSPECIFIED
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadConfiguration2) return false

        if (placementId != other.placementId) return false
        if (adMarkup != other.adMarkup) return false
        if (mediationAdUnitId != other.mediationAdUnitId) return false
        if (mediationInfo != other.mediationInfo) return false
        // Map equality compares entries, so extras built in a different insertion order still
        // match.
        if (extras != other.extras) return false
        if (adType != other.adType) return false
        if (adFormat != other.adFormat) return false

        return true
    }

    override fun hashCode(): Int {
        var result = placementId.hashCode()
        // Each step multiplies the running value by 31 before adding the next field's hash; e.g. a
        // placementId hash of 7 with a null adMarkup gives 31*7+0=217.
        result = 31 * result + (adMarkup?.hashCode() ?: 0)
        result = 31 * result + (mediationAdUnitId?.hashCode() ?: 0)
        result = 31 * result + (mediationInfo?.hashCode() ?: 0)
        result = 31 * result + extras.hashCode()
        result = 31 * result + adType.hashCode()
        result = 31 * result + adFormat.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoadConfigurationInternal(placementId=$placementId, adMarkup=$adMarkup, mediationAdUnitId=$mediationAdUnitId, mediationInfo=$mediationInfo, extras=$extras, adType=$adType, adFormat=$adFormat)"
    }
}
