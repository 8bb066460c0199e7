package unnamed;

import java.util.List;
import java.util.Map;

public final class SkuBundle {
   public final List<Descriptor> available;
   public final List<Descriptor> accepted;
   public final Map<Descriptor, Descriptor> compare;
   public final boolean filtered;

   public SkuBundle(List<Descriptor> available, List<Descriptor> accepted, Map<Descriptor, Descriptor> compare, boolean filtered) {
      this.available = available;
      this.accepted = accepted;
      this.compare = compare;
      this.filtered = filtered;
   }

   public final List<Descriptor> getAvailable() {
      return this.available;
   }

   public final List<Descriptor> getAccepted() {
      return this.accepted;
   }

   public final Map<Descriptor, Descriptor> getCompare() {
      return this.compare;
   }

   public final boolean getFiltered() {
      return this.filtered;
   }

   // Available items plus their mapped counterparts of the same type, without duplicates.
   public final List<Descriptor> getMappedAvailable() {
      // The result is appended to below, so fl1.U must return a mutable list.
      List<Descriptor> result = fl1.U(this.available);

      for (Descriptor original : this.available) {
         Descriptor compared = null;
         Map<Descriptor, Descriptor> compare = this.compare;
         if (compare != null) {
            compared = compare.get(original);
         }

         // A null map, or a counterpart with a different type, adds nothing. The contains check
         // keeps a counterpart once even if several originals map to it.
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
      // available and accepted are dereferenced directly, so hashCode throws on null. Only compare
      // may be null, and it hashes as 0.
      int result = this.available.hashCode();
      result = result * 31 + this.accepted.hashCode();
      Map<Descriptor, Descriptor> compare = this.compare;
      result = result * 31 + (compare != null ? compare.hashCode() : 0);
      return result * 31 + Boolean.hashCode(this.filtered);
   }

   @Override
   public String toString() {
      return "SkuBundle(available=" + this.available + ", accepted=" + this.accepted + ", compare=" + this.compare + ", filtered=" + this.filtered + ")";
   }
}
