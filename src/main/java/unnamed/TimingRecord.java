/*
 * Plain data holder for a named, categorised timing with counters and distributions. The
 * constructor assigns every argument as given, without checks.
 */
package unnamed;

import java.util.TreeMap;

public class TimingRecord {
   public final String name;
   public final String category;
   public final long startNanos;
   /**
    * Unlike the start time, this field and hits and buckets are non-final, so they can change
    * after construction.
    */
   public long endNanos;
   public int hits;
   public final int width;
   public final int height;
   public int[] buckets;
   /**
    * A TreeMap, so iteration runs in ascending key order.
    */
   public final TreeMap<Integer, Integer> histogram;

   public TimingRecord(String name, String category, long startNanos, long endNanos, int hits, int width, int height, int[] buckets, TreeMap<Integer, Integer> histogram) {
      this.name = name;
      this.category = category;
      this.startNanos = startNanos;
      this.endNanos = endNanos;
      this.hits = hits;
      this.width = width;
      this.height = height;
      this.buckets = buckets;
      this.histogram = histogram;
   }
}
