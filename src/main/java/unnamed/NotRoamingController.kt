/*
 * Reports the not-roaming constraint as unmet while the network is disconnected, roaming or
 * blocked. It applies only to messages that require the NOT_ROAMING network type.
 */
package unnamed

class NotRoamingController(
    tracker: Source2<NetworkState>
) : BaseFilter<NetworkState>(tracker) {

    companion object {
        val LOG_TAG = Logger4.createTag("NetworkNotRoamingCtrlr")
    }

    override fun getConstraintPriority() = 7

    override fun hasConstraint(value: NetworkState) =
        !value.isConnected() || !value.isNotRoaming() || value.isBlocked()

    override fun matches(context: Message6) =
        context.constraints.getRequiredNetworkType() == MeterType.NOT_ROAMING

}
