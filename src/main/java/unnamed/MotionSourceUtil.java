package unnamed;

import android.view.MotionEvent;

public final class MotionSourceUtil {

  /**
   * Returns {@code true} if the event has the specified {@code source}.
   */
  public static boolean hasSource(MotionEvent event, int source) {
    // Every bit of source must be set; a partial overlap returns false.
    return (event.getSource() & source) == source;
  }
}
