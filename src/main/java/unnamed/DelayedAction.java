/*
 * A named ScheduledTask that runs a stored action each time its delay is computed.
 */
package unnamed;

import kotlin.Unit;

public final class DelayedAction extends ScheduledTask {
	public final Initializer<Unit> action;

	@Override
	public long computeDelay() {
		// The action runs inside computeDelay, and -1 is returned after each run.
		this.action.invoke();
		return -1L;
	}

	public DelayedAction(String name, boolean exhaustive, Initializer<Unit> action) {
		super(name, exhaustive);
		this.action = action;
	}
}
