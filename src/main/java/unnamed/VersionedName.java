/*
 * An immutable version holder with major and minor numbers plus a tag and a label, ordered only by
 * the version numbers.
 */
package unnamed;

public final class VersionedName implements Comparable<VersionedName> {

   public final int major;

   public final int minor;

   public final String tag;

   public final String label;

   public VersionedName(final int major, final int minor, final String tag,
         final String label) {
      this.major = major;
      this.minor = minor;
      this.tag = tag;
      this.label = label;
   }

   @Override
   public int compareTo(final VersionedName o) {
      // Compares major first and falls back to minor only on a tie, and tag and label never affect
      // the order. For example, (2,5) against (2,3) returns 5 - 3 = 2.
      final int majorCompare = major - o.major;
      if (majorCompare == 0) {
         return minor - o.minor;
      }
      return majorCompare;
   }

   public int getMajor() {
      return major;
   }

   public String getTag() {
      return tag;
   }

   public String getLabel() {
      return label;
   }
}
