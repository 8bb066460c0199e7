package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * A tracker for the progress of a sequence of recorded steps.
 *
 * @param <T> a type of value associated with every recorded step (can be useful for debugging or logging)
 */
public final class PendingQueue<T> {

    /**
     * Progress record for each recorded step.
     *
     * @param index     zero-based index of the corresponding step
     * @param step      a value associated with a completed step
     * @param timestamp the time at which this step was recorded.
     * @param cost      time that passed after recording a previous step
     *                  or since the start time for the first step.
     * @param sum       time passed since the {@link PendingQueue#start()} method.
     * @param <T>       a type of value associated with a step
     */
    public static final class Record<T> {
        public final int index;
        public final T step;
        public final long timestamp;
        public final long cost;
        public final long sum;

        public Record(int index, T step, long timestamp, long cost, long sum) {
            this.index = index;
            this.step = step;
            this.timestamp = timestamp;
            this.cost = cost;
            this.sum = sum;
        }

        public final T getStep() {
            return step;
        }

        public final long getTimestamp() {
            return timestamp;
        }

        public final long getCost() {
            return cost;
        }

        public final long getSum() {
            return sum;
        }

        /**
         * All five fields take part, matching hashCode.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Record)) {
                return false;
            }
            Record that = (Record)obj;
            if (this.index != that.index) return false;
            if (!Objects2.objectsEqual(this.step, that.step)) return false;
            if (this.timestamp != that.timestamp) return false;
            if (this.cost != that.cost) return false;
            return this.sum == that.sum;
        }

        @Override
        public int hashCode() {
            int result = Integer.hashCode(index);
            // A null step hashes as 0.
            result = 31 * result + (step != null ? step.hashCode() : 0);
            result = 31 * result + Long.hashCode(timestamp);
            result = 31 * result + Long.hashCode(cost);
            result = 31 * result + Long.hashCode(sum);
            return result;
        }

        @Override
        public String toString() {
            return "Record(index=" + index + ", step=" + step + ", timestamp=" + timestamp + ", cost=" + cost + ", sum=" + sum + ')';
        }

    }

    public Long startTime;

    /**
     * Records are only appended, so a record's index equals its position here.
     */
    public final ArrayList<Record<T>> records = new ArrayList<Record<T>>(20);

    /**
     * Sets the internal {@link #startTime} to the current value of {@link SystemClock#elapsedRealtime()}.
     * If this queue was already started before then it does NOT change the current start time
     * and returns false.
     * <p>
     * This method is NOT synchronized, its caller should make sure
     * it cannot be accessed by more than one thread at a time.
     *
     * @return true if this queue was updated and false if it was already started.
     */
    public final boolean start() {
        if (startTime == null) {
            startTime = android.os.SystemClock.elapsedRealtime();
            return true;
        }
        return false;
    }

    /**
     * Resets the internal state of this queue.
     *
     * <p>This method is NOT synchronized, its caller should make sure
     * it cannot be accessed by more than one thread at a time.
     */
    public final void reset() {
        startTime = null;
        // The same list instance is cleared, so a list returned earlier by getRecords empties too.
        records.clear();
    }

    /**
     * Returns true if this queue was started.
     * <p>
     * This method is NOT synchronized, its caller should make sure
     * it cannot be accessed by more than one thread at a time.
     */
    public final boolean isStarted() {
        return startTime != null;
    }

    /**
     * Returns the start time of this queue or null if it was not started yet.
     * <p>
     * This method is NOT synchronized, its caller should make sure
     * it cannot be accessed by more than one thread at a time.
     */
    public final Long getStartTime() {
        return startTime;
    }

    /**
     * Registers a new step with the given value and returns a corresponding {@link Record}
     * containing a progress report for this step. If this queue was not {@link #start() started} then this
     * method returns null (but does not raise an error).
     * <p>
     * This method is NOT synchronized, its caller should make sure
     * it cannot be accessed by more than one thread at a time.
     */
    public final Record<T> addRecord(T value, long timestamp) {
        // Costs and sums only make sense if timestamp uses the same clock as startTime. For
        // example, start 1000 with records at 1200 and 1500 gives costs 200 and 300, and sums 200
        // and 500.
        Long start = startTime;
        if (start == null) {
            return null;
        }
        long startTs = start;
        int index = records.size();
        Record<T> lastRecord = kotlin.collections.CollectionsKt.lastOrNull(records);
        // Timestamps are not checked for order, so an earlier timestamp yields a negative cost.
        long prevTimestamp = lastRecord != null
                ? lastRecord.getTimestamp()
                : startTs;
        Record<T> rec = new Record<T>(
                index,
                value,
                timestamp,
                timestamp - prevTimestamp,
                timestamp - startTs);
        records.add(rec);

        return rec;
    }

    /**
     * Returns an internal list containing all records registered for this queue.
     * <p>
     * This method is NOT synchronized, its caller should make sure
     * it cannot be accessed by more than one thread at a time.
     */
    public final List<Record<T>> getRecords() {
        // This is the live list; changes made through it alter the queue.
        return records;
    }

    /**
     * Returns a last sum or null if there are no records yet.
     * <p>
     * This method is NOT synchronized, its caller should make sure
     * it cannot be accessed by more than one thread at a time.
     */
    public final Long getLastSum() {
        Record<T> lastRecord = kotlin.collections.CollectionsKt.lastOrNull(records);
        return lastRecord == null
                ? null
                : lastRecord.getSum();
    }

    /**
     * Calls {@link #addRecord(Object, long)}, using the current value of
     * {@link SystemClock#elapsedRealtime()} as the timestamp when bit 2 of {@code mask} is set.
     */
    public static Record addRecord$default(PendingQueue queue, Object value, long timestamp, int mask, Object marker) {
        // Only bit 2 of mask is tested, and marker is not used.
        return queue.addRecord(
                value,
                (mask & 2) != 0 ? SystemClock.elapsedRealtime() : timestamp);
    }
}
