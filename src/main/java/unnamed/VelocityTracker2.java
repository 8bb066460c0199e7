/*
 * Estimates velocity along axis 26 from a 20-slot ring buffer of timestamped axis values.
 * addMovement appends samples, computeCurrentVelocity derives and clamps the velocity, and
 * getAxisVelocity returns the stored result, so it reflects the last computeCurrentVelocity call.
 */
package unnamed;

import android.view.MotionEvent;

public class VelocityTracker2 {
    private static final int HISTORY_SIZE = 20;
    /**
     * Number of valid samples, at most 20; index is the slot of the newest one.
     */
    public int count = 0;
    public int index = 0;
    public final long[] timestamps = new long[20];
    public float velocity = 0.0f;
    public final float[] values = new float[20];

    // Turns an accumulated kinetic energy back into a signed velocity
    public static float kineticEnergyToVelocity(float energy) {
        // Inverse of energy = v|v|/2: energy -8 gives -sqrt(16) = -4.
        return (energy < 0.0f ? -1.0f : 1.0f) * (float) Math.sqrt(Math.abs(energy) * 2.0f);
    }

    public float getAxisVelocity(int axis) {
        if (axis != 26) {
            return 0.0f;
        }
        return this.velocity;
    }

    public final float computeVelocity() {
        int count = this.count;
        if (count < 2) {
            return 0.0f;
        }
        int index = this.index;
        // Oldest valid slot: index 5 with count 3 gives (5+20-2)%20 = 3.
        int start = (index + HISTORY_SIZE - (count - 1)) % HISTORY_SIZE;
        long lastTime = this.timestamps[index];
        long[] timestamps;
        long startTime;
        int remaining;
        // Drop samples that are more than 100 ms older than the newest one
        while (true) {
            timestamps = this.timestamps;
            startTime = timestamps[start];
            remaining = this.count;
            if (lastTime - startTime <= 100L) {
                break;
            }
            remaining--;
            // Trimming changes count for later calls too.
            this.count = remaining;
            start++;
            start %= HISTORY_SIZE;
        }
        if (remaining < 2) {
            return 0.0f;
        }
        if (remaining == 2) {
            int next = (start + 1) % HISTORY_SIZE;
            long nextTime = timestamps[next];
            if (startTime == nextTime) {
                return 0.0f;
            }
            // With two samples the result is the newer value over the time gap; equal timestamps
            // return 0 to avoid dividing by zero.
            return this.values[next] / (nextTime - startTime);
        }
        float work = 0.0f;
        int steps = 0;
        // Steps with equal timestamps are skipped; each other step moves the accumulated energy
        // toward that step's velocity, and the first step's energy is halved.
        for (int i = 0; i < this.count - 1; i++) {
            int position = i + start;
            long[] times = this.timestamps;
            long previousTime = times[position % HISTORY_SIZE];
            int current = (position + 1) % HISTORY_SIZE;
            if (times[current] != previousTime) {
                steps++;
                float previousVelocity = kineticEnergyToVelocity(work);
                float currentVelocity = this.values[current] / (this.timestamps[current] - previousTime);
                work += (currentVelocity - previousVelocity) * Math.abs(currentVelocity);
                if (steps == 1) {
                    work *= 0.5f;
                }
            }
        }
        return kineticEnergyToVelocity(work);
    }

    public void addMovement(MotionEvent motionEvent) {
        long eventTime = motionEvent.getEventTime();
        // A gap over 40 ms since the newest sample starts a fresh history.
        if (this.count != 0 && eventTime - this.timestamps[this.index] > 40) {
            clear();
        }
        int i = (this.index + 1) % HISTORY_SIZE;
        this.index = i;
        // Once full, count stays at 20 and the oldest slot is overwritten.
        if (this.count != HISTORY_SIZE) {
            this.count++;
        }
        this.values[i] = motionEvent.getAxisValue(26);
        this.timestamps[i] = eventTime;
    }

    public final void clear() {
        this.count = 0;
        this.velocity = 0.0f;
    }

    public void computeCurrentVelocity(int units, float maxVelocity) {
        float computeVelocity = computeVelocity() * units;
        this.velocity = computeVelocity;
        // The result is velocity per event-time millisecond times units, clamped to ±|maxVelocity|
        // whatever the sign of maxVelocity.
        if (computeVelocity < (-Math.abs(maxVelocity))) {
            this.velocity = -Math.abs(maxVelocity);
        } else if (this.velocity > Math.abs(maxVelocity)) {
            this.velocity = Math.abs(maxVelocity);
        }
    }
}
