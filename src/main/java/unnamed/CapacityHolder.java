/*
 * Immutable holder of an enabled flag, a maxSize and a capacity, all set once in the constructor;
 * only capacity has a getter.
 */
package unnamed;

public class CapacityHolder {
   public final int capacity;
   public final int maxSize;
   public final boolean enabled;

   public CapacityHolder(boolean enabled, int maxSize, int capacity) {
      this.enabled = enabled;
      this.maxSize = maxSize;
      this.capacity = capacity;
   }

   public int getCapacity() {
      return capacity;
   }
}
