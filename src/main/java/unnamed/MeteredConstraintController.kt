/*
 * A constraint filter over network state for work that needs a metered connection, with constraint
 * id 7.
 */
package unnamed

import android.os.Build

internal class MeteredConstraintController(
    tracker: Source2<NetworkState>
) : BaseFilter<NetworkState>(
    tracker = tracker
) {
    override val requiredConstraintId: Int = 7

    /**
     * Returns true when the state fails the constraint: disconnected, blocked, or, from API 26,
     * not metered; below API 26 metering is not checked at all.
     */
    override fun isConditionMet(state: NetworkState) =
        if (Build.VERSION.SDK_INT < 26) {
            Logger4.getInstance()
                .verbose(
                    tag = TAG,
                    message = ("Metered network constraint is not " +
                            "supported before API 26, only checking " +
                            "for connected state.")
                )
            !state.isConnected || state.isBlocked
        } else {
            !state.isConnected || !state.isMetered || state.isBlocked
        }

    /**
     * Only work specs whose constraints ask for a METERED network are handled by this controller.
     */
    override fun checkTaskState(workSpec: Message6) =
        workSpec.constraints.getMeterType() == MeterType.METERED
}

private val TAG =
    Logger4.createTag("NetworkMeteredCtrlr")
