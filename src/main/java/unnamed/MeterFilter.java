/*
 * accept returns true for network states that are disconnected, metered or blocked. The priority
 * is fixed at 7, and matches selects messages whose meter type is UNMETERED.
 */
package unnamed;

public final class MeterFilter extends BaseFilter<NetworkState>
{
	public final int priority;

	public MeterFilter(Source2<NetworkState> source) {
		super(source);
		priority = 7;
	}

	@Override
	public int getPriority() {
		return priority;
	}

	@Override
	public boolean accept(NetworkState value) {
		return !value.isConnected() || value.isMetered() || value.isBlocked();
	}


	@Override
	public boolean matches(Message6 msg)
	{
		MeterType mt = msg.meterType.getType();
		return mt == MeterType.UNMETERED;
	}
}
