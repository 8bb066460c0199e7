/*
 * Feeds motion events into a platform VelocityTracker and scales the resulting velocity. It hands
 * the velocity to a VelocityScaler only when it reaches a minimum, clamping it to a maximum. The
 * limits come from a LimitsProvider and are fetched again only when the event's source, device id
 * or pointer id changes, and such a change also signals a direction change. The tracker is
 * obtained on first use and recycled whenever the minimum is Integer.MAX_VALUE. The two-argument
 * constructor wires in the static default provider and calculator.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class VelocityTrackerHelper {
    /**
     * Index 0 holds the minimum and index 1 the maximum. It starts as {MAX_VALUE, 0} and is
     * overwritten in place by the provider.
     */
    public final int[] scaleLimits;
    public final Context context;

    public VelocityTracker velocityTracker;
    /**
     * The last velocity accepted by the scaler, or 0 after a rejection. Its sign is compared with
     * the next reading.
     */
    public float velocity;
    /**
     * Starts at -1, so a first event with real values triggers a limits fetch.
     */
    public int activePointerId = -1;
    public int lastSource = -1;
    public int lastDeviceId = -1;
    public final VelocityScaler scaler;
    public final LimitsProvider axisWriter;
    public final VelocityCalculator velocityCalculator;

    public VelocityTrackerHelper(Context context, VelocityScaler scaler) {
        this(context, scaler,
                (context1, limits, event, pointerId) ->
                        fillScaleLimits(context1, limits, event, pointerId),
                (tracker, event, pointerId) ->
                        computeVelocity(tracker, event, pointerId));
    }

    public VelocityTrackerHelper(Context context, VelocityScaler scaler,
                          LimitsProvider axisWriter, VelocityCalculator velocityCalculator) {
        scaleLimits = new int[] { Integer.MAX_VALUE, 0 };
        this.context = context;
        this.scaler = scaler;
        this.axisWriter = axisWriter;
        this.velocityCalculator = velocityCalculator;
    }

    public static float computeVelocity(VelocityTracker tracker, MotionEvent event, int pointerId) {
        VelocityTrackerUtils.addMovement(tracker, event);
        // The unit of 1000 asks for velocity per second.
        VelocityTrackerUtils.computeCurrentVelocity(tracker, 1000);
        return VelocityTrackerUtils.getVelocity(tracker, pointerId);
    }

    public static void fillScaleLimits(Context context, int[] outScaleLimits, MotionEvent event, int pointerId) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        outScaleLimits[0] = FlingLimits.getMinFlingVelocity(context, configuration, event.getDeviceId(), pointerId, event.getSource());
        outScaleLimits[1] = FlingLimits.getMaxFlingVelocity(context, configuration, event.getDeviceId(), pointerId, event.getSource());
    }

    public final boolean refreshLimits(MotionEvent event, int pointerId) {
        int source = event.getSource();
        int deviceId = event.getDeviceId();
        // Same source, device and pointer as last time, so the cached limits are kept and no
        // change is reported.
        if (lastSource == source && lastDeviceId == deviceId && activePointerId == pointerId) {
            return false;
        }
        axisWriter.fillScaleLimits(context, scaleLimits, event, pointerId);
        lastSource = source;
        lastDeviceId = deviceId;
        activePointerId = pointerId;
        return true;
    }

    public final float getVelocity(MotionEvent event, int pointerId) {
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
            this.velocityTracker = velocityTracker;
        }
        return velocityCalculator.computeVelocity(velocityTracker, event, pointerId);
    }

    public void addMovement(MotionEvent event, int pointerId) {
        boolean axisChanged = refreshLimits(event, pointerId);
        // No usable minimum for this input: release the tracker
        if (scaleLimits[0] == Integer.MAX_VALUE) {
            VelocityTracker velocityTracker = this.velocityTracker;
            if (velocityTracker != null) {
                // The next usable event obtains a fresh tracker in getVelocity.
                velocityTracker.recycle();
                this.velocityTracker = null;
                return;
            }
            return;
        }
        float velocity = getVelocity(event, pointerId) * scaler.getScaleFactor();
        float sign = Math.signum(velocity);
        // A limits refresh counts as a direction change. Otherwise only a sign flip from the last
        // accepted velocity counts, and a reading of exactly 0 never does.
        boolean signChanged = axisChanged;
        if (!signChanged) {
            float prevSign = Math.signum(this.velocity);
            if (sign != prevSign && sign != 0.0f) {
                signChanged = true;
            }
        }
        if (signChanged) {
            scaler.onDirectionChanged();
        }
        // Below the minimum nothing is applied and the stored velocity stays. For example, a
        // minimum of 50 and a reading of -30 return here.
        if (Math.abs(velocity) < scaleLimits[0]) {
            return;
        }
        // Clamps into the range from -max to max. With a max of 8000, 9500 becomes 8000 and -9500
        // becomes -8000.
        float scaledVelocity = Math.max((-scaleLimits[1]), Math.min(velocity, scaleLimits[1]));
        boolean updateResult = scaler.applyVelocity(scaledVelocity);
        // A rejected value stores 0, so the next nonzero reading of either sign counts as a
        // direction change.
        this.velocity = updateResult ? scaledVelocity : 0.0f;
    }

    /**
     * Writes the minimum into slot 0 and the maximum into slot 1 of the given array.
     */
    public interface LimitsProvider {
        void fillScaleLimits(Context context, int[] outScaleLimits, MotionEvent motionEvent, int i);
    }

    public interface VelocityCalculator {
        float computeVelocity(VelocityTracker velocityTracker, MotionEvent motionEvent, int i);
    }
}
