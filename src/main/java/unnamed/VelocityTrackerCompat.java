package unnamed;

import android.os.Build;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Helper for accessing features in {@link android.view.VelocityTracker} in a backwards
 * compatible fashion.
 */
public final class VelocityTrackerCompat {

    public static Map<VelocityTracker, VelocityTracker2> trackers =
            Collections.synchronizedMap(new WeakHashMap<VelocityTracker, VelocityTracker2>());

    /**
     * Equivalent to invoking {@link VelocityTracker#getXVelocity()} for index 0, and
     * {@link VelocityTracker#getYVelocity()} for index 1.
     *
     * @param tracker the velocity tracker object.
     * @param axis    the axis, as supported by {@link MotionEvent}.
     * @return the velocity of a motion event along the axis.
     */
    public static float getVelocity(@NonNull VelocityTracker tracker,
                                    int axis) {
        if (Build.VERSION.SDK_INT >= 34) {
            return VelocityTrackerApi34.getAxisVelocity(tracker, axis);
        } else if (axis == MotionEvent.AXIS_X) {
            return tracker.getXVelocity();
        } else  if (axis == MotionEvent.AXIS_Y){
            return tracker.getYVelocity();
        } else {
            VelocityTracker2 strategy = getStrategy(tracker);
            return strategy != null ? strategy.getAxisVelocity(axis) : 0f;
        }
    }

    /**
     * Retrieve the velocity tracker strategy specific to the provided {@link VelocityTracker} instance.
     *
     * @param vt the velocity tracker instance
     * @return the velocity tracker strategy if available, else a default value of {@code null}
     */
    @Nullable
    public static VelocityTracker2 getStrategy(@NonNull VelocityTracker vt) {
        return trackers.get(vt);
    }

    /**
     * Equivalent to invoking {@link VelocityTracker#addMovement(MotionEvent)}.
     *
     * @param tracker the velocity tracker object.
     * @param event   the motion event
     */
    public static void addMovement(@NonNull VelocityTracker tracker, @NonNull MotionEvent event) {
        tracker.addMovement(event);
        if (Build.VERSION.SDK_INT < 34 && event.getSource() == InputDevice.SOURCE_ROTARY_ENCODER) {
            if (!trackers.containsKey(tracker)) {
                trackers.put(tracker, new VelocityTracker2());
            }
            trackers.get(tracker).addMovement(event);
        }
    }

    /**
     * Equivalent to invoking {@link VelocityTracker#computeCurrentVelocity(int)} with a maximum
     * velocity of Float.MAX_VALUE.
     *
     * @param tracker           the velocity tracker object.
     * @param units             the units you would like the velocity in.  A value of 1
     *                          provides pixels per millisecond, 1000 provides pixels per second, etc.
     *
     * @see #computeCurrentVelocityWithMaxSpeed(VelocityTracker, int, float)
     */
    public static void computeCurrentVelocity(@NonNull VelocityTracker tracker, int units) {
        computeCurrentVelocityWithMaxSpeed(tracker, units, Float.MAX_VALUE);
    }

    /**
     * Equivalent to invoking {@link VelocityTracker#computeCurrentVelocity(int, float)}.
     *
     * @param tracker           the velocity tracker object.
     * @param units             the units you would like the velocity in.  A value of 1
     *                          provides pixels per millisecond, 1000 provides pixels per second, etc.
     * @param maxVelocity       the maximum velocity that can be computed by this method.
     *                          This value must be declared in the same unit as the units parameter. This value
     *                          must be positive.
     */
    public static void computeCurrentVelocityWithMaxSpeed(
            @NonNull VelocityTracker tracker, int units, float maxVelocity) {
        tracker.computeCurrentVelocity(units, maxVelocity);
        VelocityTracker2 strategy = getStrategy(tracker);
        if (strategy != null) {
            strategy.computeCurrentVelocity(units, maxVelocity);
        }
    }

    @RequiresApi(34)
    public static class VelocityTrackerApi34 {
        public static float getAxisVelocity(VelocityTracker tracker, int axis) {
            return tracker.getAxisVelocity(axis);
        }
    }
}
