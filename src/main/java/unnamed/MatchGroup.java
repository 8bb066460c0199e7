/*
 * Value object pairing a matched string with its index range, with equality, hash and string form
 * over both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MatchGroup {
   public final String value;
   public final kotlin.ranges.IntRange range;

   public MatchGroup(String value, kotlin.ranges.IntRange range) {
      super();
      this.value = value;
      this.range = range;
   }

   /**
    * Two groups are equal when both value and range compare equal through Intrinsics.areEqual.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MatchGroup)) {
         return false;
      } else {
         MatchGroup group = (MatchGroup)other;
         if (!Intrinsics.areEqual(this.value, group.value)) {
            return false;
         } else if (!Intrinsics.areEqual(this.range, group.range)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines as 31 times the value hash plus the range hash, so equal groups hash alike; both
      // fields must be non-null here, unlike in equals.
      return this.value.hashCode() * 31 + this.range.hashCode();
   }

   @Override
   public String toString() {
      return "MatchGroup(value=" + this.value + ", range=" + this.range + ")";
   }
}
