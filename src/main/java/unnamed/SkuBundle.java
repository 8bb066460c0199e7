/*
 * Holds available and accepted item keys, an optional key-to-key compare map and a filtered flag,
 * with equals, hashCode and toString over all four fields. getMappedAvailable adds to the
 * available keys their mapped counterparts of the same type.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class SkuBundle {
   public final List<ItemKey> available;
   public final List<ItemKey> accepted;
   public final Map<ItemKey, ItemKey> compare;
   public final boolean filtered;

   public SkuBundle(List<ItemKey> available, List<ItemKey> accepted, Map<ItemKey, ItemKey> compare, boolean filtered) {
      this.available = available;
      this.accepted = accepted;
      this.compare = compare;
      this.filtered = filtered;
   }

   public final List<ItemKey> getAvailable() {
      return this.available;
   }

   public final List<ItemKey> getAccepted() {
      return this.accepted;
   }

   public final Map<ItemKey, ItemKey> getCompare() {
      return this.compare;
   }

   public final boolean getFiltered() {
      return this.filtered;
   }

   // Available items plus their mapped counterparts of the same type, without duplicates.
   public final List<ItemKey> getMappedAvailable() {
      // The result is appended to below, so toMutableList must return a mutable list.
      List<ItemKey> result = kotlin.collections.CollectionsKt.toMutableList(this.available);

      for (ItemKey original : this.available) {
         ItemKey compared = null;
         Map<ItemKey, ItemKey> compare = this.compare;
         // A null compare map adds nothing, so the result is then just a copy of available.
         if (compare != null) {
            compared = compare.get(original);
         }

         // A mapped key of another type is skipped, and so is one already in the result, which
         // also drops repeats when two keys map to the same counterpart.
         if (compared != null && compared.getType() == original.getType() && !result.contains(compared)) {
            result.add(compared);
         }
      }

      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SkuBundle) {
            SkuBundle that = (SkuBundle)other;
            if (Objects2.equal(this.available, that.available) && Objects2.equal(this.accepted, that.accepted) && Objects2.equal(this.compare, that.compare) && this.filtered == that.filtered) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // available and accepted must be non-null for hashCode to work, while a null compare map
      // hashes as 0.
      int result = this.available.hashCode();
      result = result * 31 + this.accepted.hashCode();
      Map<ItemKey, ItemKey> compare = this.compare;
      result = result * 31 + (compare != null ? compare.hashCode() : 0);
      return result * 31 + Boolean.hashCode(this.filtered);
   }

   @Override
   public String toString() {
      return "SkuBundle(available=" + this.available + ", accepted=" + this.accepted + ", compare=" + this.compare + ", filtered=" + this.filtered + ")";
   }
}
