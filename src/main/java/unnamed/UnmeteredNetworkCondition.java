/*
 * Matches work whose network request type is UNMETERED and evaluates the tracked NetworkInfo.
 * isConstraintMet returns true when the network is disconnected, roaming or metered, and false
 * only for a connected, non-roaming, unmetered one.
 */
package unnamed;

import androidx.work.NetworkType;

/**
 * Constraint controller for work that requests an unmetered network.
 */
public final class UnmeteredNetworkCondition extends BaseConstraintController<NetworkInfo> {
	public final int constraintValue;

	public UnmeteredNetworkCondition(ListenableValue<NetworkInfo> tracker) {
		super(tracker);
		constraintValue = 7;
	}

	public int getConstraintValue() {
		return constraintValue;
	}

	public boolean accepts(ConstraintState workSpec) {
		return workSpec.networkRequest.getNetworkType() == NetworkType.UNMETERED;
	}

	public boolean isConstraintMet(NetworkInfo value) {
		return !value.isConnected() || value.isRoaming() || value.isMetered();
	}
}
