/*
 * Decides whether a scroll offset along one axis counts as a forward or backward swipe. Both
 * checks refuse while a cooldown from startCooldown is running, and otherwise require the offset
 * to exceed the touch slop in the direction chosen by reverse. isReady consults the optional
 * enabled check, and the wrapped coordinator is available through getDelegate.
 */
package unnamed;

import android.os.SystemClock;
import kotlin.jvm.functions.Function0;

public abstract class SwipeDetector extends ScrollCoordinatorModel.Callback implements ScrollCoordinatorModel.ReadyCheck {

    public final ScrollCoordinatorModel delegate;
    public final int slop;
    public Long expiresAt;
    public Function0<Boolean> enabledCheck;
    
    /**
     * Returns this so it can be chained after construction. A null check means always ready.
     */
    public final SwipeDetector withEnabledCheck(Function0<Boolean> check) {
        this.enabledCheck = check;
        return this;
    }
    
    /**
     * durationMillis must be positive, or the call fails without changing the cooldown. It uses
     * the elapsed-realtime clock. For example, at 10000 ms a 500 ms cooldown expires at 10500.
     */
    public final void startCooldown(long durationMillis) {
        if (durationMillis > 0L) {
            this.expiresAt = SystemClock.elapsedRealtime() + durationMillis;
            return;
        }
        ArgumentChecks.fail("Failed requirement.");
    }

    /**
     * The offset must be strictly greater than the slop. For example, with slop 8 on the default Y
     * axis with reverse on, y = 12 is forward, y = 8 is not, and y = -12 is not.
     */
    @Override
    public boolean canHandleForward(int x, int y) {
        if (isCoolingDown()) {
            return false;
        } else {
            int offset;
            boolean movedEnoughInX;
            label60: {
                offset = useYAxis ? y : x;
                // Reverse flips the sign that counts as forward: positive when reverse is true,
                // negative when it is false.
                movedEnoughInX = reverse && offset > 0 || !reverse && offset < 0;

                if (Math.abs(offset) > slop) {
                    if (movedEnoughInX) {
                        movedEnoughInX = true;
                        break label60;
                    }
                }

                movedEnoughInX = false;
            }

            return movedEnoughInX;
        }
    }

    @Override
    public boolean canHandleBackward(int x, int y) {
        if (isCoolingDown()) {
            return false;
        } else {
            int offset;
            boolean movedEnoughInY;
            label60: {
                offset = useYAxis ? y : x;
                // The sign rule is the mirror of canHandleForward. With the defaults and slop 8, y
                // = -12 counts as backward.
                movedEnoughInY = reverse && offset < 0 || !reverse && offset > 0;

                if (Math.abs(offset) > slop) {
                    if (movedEnoughInY) {
                        movedEnoughInY = true;
                        break label60;
                    }
                }

                movedEnoughInY = false;
            }
            
            return movedEnoughInY;
        }
    }

    public final boolean isCoolingDown() {
        Long expiresAt = this.expiresAt;
        
        // A cooldown counts as expired at its exact expiry time (expiresAt equal to now).
        if (expiresAt != null && expiresAt > SystemClock.elapsedRealtime()) {
            return true;
        } else {
            // Clearing the expired time means later checks return false without comparing it
            // again.
            this.expiresAt = null;
            return false;
        }
    }

    @Override
    public boolean isReady() {
        Function0<Boolean> check = enabledCheck;
        
        return check == null || check.invoke();
    }

    public final ScrollCoordinatorModel getDelegate() {
        return this.delegate;
    }

    /**
     * The defaults are the Y axis with reverse on.
     */
    public boolean useYAxis = true;
    public boolean reverse = true;

    public SwipeDetector(ScrollCoordinatorModel delegate) {
        super();
        delegate.getClass();
        this.delegate = delegate;
        // The slop is read once at construction, so later changes to the current dimensions don't
        // affect this detector.
        this.slop = Dimens.DEFAULT.getCurrent().getTouchSlop();
    }
}
