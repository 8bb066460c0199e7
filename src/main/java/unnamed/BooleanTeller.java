/*
 * Maps an integer to a boolean: 1 gives true, 0 gives false, and any other value, such as 2 or -1,
 * gives the caller's fallback.
 */
package unnamed;

public interface BooleanTeller {
   BooleanTeller.Companion Companion = BooleanTeller.Companion.INSTANCE;

   // Bridge for calls that leave out valueIfMissing (bit 0 of mask set).
   static boolean tellBooleanValueWithDefaults(BooleanTeller teller, int value, boolean valueIfMissing, int mask, Object marker) {
      // A non-null marker signals a super call, which is rejected through ErrorUtils3. When bit 0
      // of the mask is set, the fallback is false.
      if (marker == null) {
         return teller.tellBooleanValue(value, (mask & 1) != 0 ? false : valueIfMissing);
      }
      ErrorUtils3.throwUnsupported("Super calls with default arguments not supported in this target, function: tellBooleanValue");
      return false;
   }

   default boolean tellBooleanValue(int value, boolean valueIfMissing) {
      if (value == 1) {
         return true;
      }
      if (value == 0) {
         return false;
      }
      return valueIfMissing;
   }

   final class Companion {
      public static final BooleanTeller.Companion INSTANCE = new BooleanTeller.Companion();
   }
}
