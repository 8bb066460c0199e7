/*
 * Keeps one process-wide boolean flag in a static field, read by isEnabled and written by
 * setEnabled; it starts false.
 */
package unnamed;

public class FeatureFlags2 extends NullResources {

   public static boolean enabled;

   public static boolean isEnabled() {
      return enabled;
   }

   public static void setEnabled(boolean enabled) {
      FeatureFlags2.enabled = enabled;
   }

}
