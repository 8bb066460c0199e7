/*
 * Records timed steps against a start time taken from SystemClock.elapsedRealtime. start() must
 * run first; until it does, addRecord returns null and stores nothing. Each record holds its
 * position, the step, its timestamp, the time since the previous record (or since start, for the
 * first record) as cost, and the time since start as sum. reset() clears both the start time and
 * the list, so the next start() begins a fresh run.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Intrinsics;

public final class TimedRecordList<T> {
   public Long startTime;
   /**
    * The capacity of 20 only presizes the list, which grows as needed.
    */
   public final ArrayList<Record<T>> records = new ArrayList<>(20);

   public final Long getLastSum() {
      Record lastRecord = CollectionsKt.lastOrNull(this.records);
      // This is null while nothing has been recorded; otherwise it is the time from start to the
      // newest record.
      return lastRecord == null ? null : lastRecord.getSum();
   }

   public final boolean isStarted() {
      return this.startTime != null;
   }

   public final boolean start() {
      // If timing has already started, this returns false and keeps the original start time, so
      // repeated calls do not restart the clock.
      boolean started = false;
      if (this.startTime == null) {
         this.startTime = SystemClock.elapsedRealtime();
         started = true;
      }

      return started;
   }

   public final Record<T> addRecord(T step, long timestamp) {
      Long start = this.startTime;
      if (start != null) {
         long startValue = start;
         int index = this.records.size();
         Record lastRecord = CollectionsKt.lastOrNull(this.records);
         // Worked example: with start at 1000 and records at 1200 and then 1500, the costs are 200
         // and 300 and the sums are 200 and 500.
         long previousTimestamp = lastRecord == null ? startValue : lastRecord.getTimestamp();
         // Timestamps are not compared with earlier ones, so a timestamp before start or before
         // the previous record gives a negative cost or sum.
         Record<T> record = new Record<>(index, step, timestamp, timestamp - previousTimestamp, timestamp - startValue);
         this.records.add(record);
         return record;
      } else {
         return null;
      }
   }

   // Bit 2 of the mask means the timestamp was omitted and the current clock is used.
   public static Record addRecord$default(TimedRecordList list, Object step, long timestamp, int mask, Object marker) {
      if ((mask & 2) != 0) {
         timestamp = SystemClock.elapsedRealtime();
      }

      return list.addRecord(step, timestamp);
   }

   public final void reset() {
      this.startTime = null;
      this.records.clear();
   }

   /**
    * The live list is returned rather than a copy, so callers see later additions and any reset.
    */
   public final List<Record<T>> getRecords() {
      return this.records;
   }

   public final Long getStartTime() {
      return this.startTime;
   }

   /**
    * Immutable value type whose equality and hash cover all five fields.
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

      public final long getTimestamp() {
         return this.timestamp;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof Record)) {
            return false;
         }
         Record record = (Record) other;
         if (this.index != record.index) {
            return false;
         }
         if (!Intrinsics.areEqual(this.step, record.step)) {
            return false;
         }
         if (this.timestamp != record.timestamp) {
            return false;
         }
         if (this.cost != record.cost) {
            return false;
         }
         return this.sum == record.sum;
      }

      public final long getCost() {
         return this.cost;
      }

      @Override
      public int hashCode() {
         // Combines the fields in declaration order with a multiplier of 31; a null step
         // contributes 0.
         int result = Integer.hashCode(this.index) * 31;
         T step = this.step;
         return (((result + (step == null ? 0 : step.hashCode())) * 31 + Long.hashCode(this.timestamp)) * 31
               + Long.hashCode(this.cost)) * 31 + Long.hashCode(this.sum);
      }

      public final T getStep() {
         return this.step;
      }

      @Override
      public String toString() {
         return "Record(index=" + this.index + ", step=" + this.step + ", timestamp=" + this.timestamp + ", cost=" + this.cost
               + ", sum=" + this.sum + ")";
      }

      public final long getSum() {
         return this.sum;
      }
   }
}
