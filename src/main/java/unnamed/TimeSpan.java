/*
 * Holds a time range in milliseconds with a count; the constructor stores the values as given and
 * enforces no order between start and end.
 */
package unnamed;

public final class TimeSpan {
   public final long startMillis;
   public final long endMillis;
   public final int count;

   public TimeSpan(long startMillis, long endMillis, int count) {
      this.startMillis = startMillis;
      this.endMillis = endMillis;
      this.count = count;
   }

   public final long getEndMillis() {
      return this.endMillis;
   }

   public final int getCount() {
      return this.count;
   }

   public final long getStartMillis() {
      return this.startMillis;
   }
}
