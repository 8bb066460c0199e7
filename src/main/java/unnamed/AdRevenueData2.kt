/*
 * Carries one ad revenue event, with every field nullable except an event ID.
 */
package unnamed

import java.util.UUID

/**
 * Each new instance gets a random eventId unless one is passed, and copy() keeps the existing one.
 * Equality includes eventId, so otherwise identical events still differ.
 */
data class AdRevenueData2(
    val eventId: UUID = UUID.randomUUID(),
    val revenue: Double?,
    val countryCode: String?,
    val networkName: String?,
    val adUnitId: String?,
    val thirdPartyAdPlacementId: String?,
    val adFormat: AdFormat?
) {
    /**
     * The printed label reads AdRevenueData, so logs show that name for instances of this class.
     */
    override fun toString(): String =
        "AdRevenueData(eventId=$eventId, revenue=$revenue, countryCode=$countryCode, networkName=$networkName, " +
            "adUnitId=$adUnitId, thirdPartyAdPlacementId=$thirdPartyAdPlacementId, adFormat=$adFormat)"
}
