package unnamed;

public final class ConstraintTrackerTag {
   public static final String TAG;

   static {
      String tag = Logger2.createTag("ConstraintTracker");
      TAG = tag;
   }

   public static final String getTag() {
      return TAG;
   }
}
