/*
 * Decides from a drag delta whether something should hide or show. The delta is taken from y when
 * useSecondAxis is set, otherwise from x. It counts only when its magnitude is strictly above the
 * platform's minimum fling velocity and its sign matches the direction. With forward set, a
 * negative delta hides and a positive one shows, and clearing forward swaps them. blockFor opens a
 * time window in which both decisions return false, and isReady defers to an optional condition.
 */
package unnamed;

import android.os.SystemClock;

public abstract class ScrollGuard extends TouchTrigger.Animator implements TouchTrigger.Trigger {
	public final TouchTrigger parent;

	public Long blockedUntil;
	public ResultFunction<Boolean> readyCondition;
	public final int threshold;
	public boolean useSecondAxis;
	public boolean forward;

	public ScrollGuard(TouchTrigger parent) {
		super();

		this.parent = parent;
		// Read once at construction, so a later change in display properties does not affect this
		// guard.
		threshold = DisplayProperties.Companion.getOrCreate().getMinFlingVelocity();
		useSecondAxis = true;
		forward = true;
	}

	public final ScrollGuard setReadyCondition(ResultFunction<Boolean> condition) {
		readyCondition = condition;
		return this;
	}

	public final void blockFor(long duration) {
		if (duration > 0L) {
			// Uses elapsedRealtime, which is not affected by wall-clock changes, so the window
			// lasts the given number of milliseconds of real time.
			blockedUntil = Long.valueOf(SystemClock.elapsedRealtime() + duration);
			return;
		}
		// A duration of zero or less is rejected instead of being treated as "no block".
		throw new IllegalArgumentException("Failed requirement.");
	}

	@Override
	public boolean shouldHide(int x, int y) {
		if (isBlocked()) {
			return false;
		}
		// Worked example: forward true, threshold 40 and y = -50 gives 50 > 40 with a negative
		// delta, so this returns true; y = -40 gives false.
		int delta = useSecondAxis ? y : x;
		// The direction is judged on the same delta as the threshold.
		boolean matchesDirection = (forward && delta < 0) || (!forward && delta > 0);
		// Strictly greater, so a delta equal to threshold never counts.
		return Math.abs(delta) > threshold && matchesDirection;
	}

	public final boolean isBlocked() {
		Long until = blockedUntil;
		if (until != null && until.longValue() > SystemClock.elapsedRealtime()) {
			return true;
		}
		// An expired or absent window is cleared here, so later calls skip the clock comparison
		// until blockFor is called again.
		blockedUntil = null;
		return false;
	}

	@Override
	public boolean isReady() {
		ResultFunction<Boolean> condition = readyCondition;
		// With no condition set, this is true; otherwise it returns whatever the condition yields
		// on this call.
		return !(condition != null && !condition.invoke().booleanValue());
	}

	@Override
	public boolean shouldShow(int x, int y) {
		if (isBlocked()) {
			return false;
		}
		int delta = useSecondAxis ? y : x;
		// The direction is judged on the same delta as the threshold.
		boolean matchesDirection = (forward && delta > 0) || (!forward && delta < 0);
		return Math.abs(delta) > threshold && matchesDirection;
	}

	public final TouchTrigger getParent() {
		return parent;
	}
}
