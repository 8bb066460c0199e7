/*
 * Builds a prefixed logging tag once, when the class loads, and getTag returns it.
 */
package unnamed;

public final class ConstraintTrackerTag
{
  public static final String TAG;
  
  static
  {
    String tag = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr");
    TAG = tag;
  }
  
  public static final String getTag()
  {
    return TAG;
  }
}
