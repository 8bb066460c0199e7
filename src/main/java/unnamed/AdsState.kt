/*
 * Closed set of four singleton states, none carrying data.
 */
package unnamed

sealed class AdsState : ResultBase() {
    object Idle : AdsState()
    object Loading : AdsState()
    object Ready : AdsState()
    object Failed : AdsState()
}
