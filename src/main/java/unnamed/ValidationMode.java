/*
 * Three validation levels; allModes builds a new array of them in declaration order on each call.
 */
package unnamed;

public enum ValidationMode {
   LENIENT,
   LEGACY_STRICT,
   STRICT;

   public static ValidationMode[] allModes() {
      return new ValidationMode[]{LENIENT, LEGACY_STRICT, STRICT};
   }
}
