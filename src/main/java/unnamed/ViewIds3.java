/*
 * Holds one literal view ID and one ID taken from R.id.
 */
package unnamed;

import core.writer.R;

public final class ViewIds3 {
  public static int resourceId = 2131362301;
  public static int throttleListenerTag = R.id.throttleListenerTag;
}
