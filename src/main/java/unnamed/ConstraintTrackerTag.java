/*
 * Builds a logger tag from the string ConstraintTracker once, at class initialization.
 */
package unnamed;

public final class ConstraintTrackerTag {
   public static final String TAG;

   static {
      TAG = Logger2.createTag("ConstraintTracker");
   }

   public static final String getTag() {
      return TAG;
   }
}
