/*
 * Bundles an event value with an optional placement name, error message and error code.
 */
package unnamed

data class OfferwallEventData(
    val offerwallEvent: OfferwallEvent,
    val placementName: String? = null,
    val errorMessage: String? = null,
    val errorCode: Int? = null,
)
