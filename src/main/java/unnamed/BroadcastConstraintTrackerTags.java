package unnamed;

import androidx.work.Logger;

public final class BroadcastConstraintTrackerTags {
 /**
  * Log tag computed once, when the class loads, through Logger.tagWithPrefix.
  */
 public static final String TAG = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr");

 public static final String access$getTAG$p() {
  return TAG;
 }
}
