/*
 * A ScopeJob that only holds a mutable timestamp given at construction.
 */
package unnamed;

public class TimestampHolder implements ScopeJob {
   public long timestamp;

   public TimestampHolder(long timestamp) {
      this.timestamp = timestamp;
   }
}
