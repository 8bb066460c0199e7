package unnamed;

public final class BroadcastConstraintTrackerTags {
 /**
  * Log tag computed once, when the class loads, through Logger4.tagWithPrefix.
  */
 public static final String TAG = Logger4.tagWithPrefix("BrdcstRcvrCnstrntTrckr");

 public static final String access$getTAG$p() {
  return TAG;
 }
}
