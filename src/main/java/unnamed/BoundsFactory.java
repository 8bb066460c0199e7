/*
 * Builds an Android WindowInsetsAnimation.Bounds from lower and upper insets, the range an insets
 * animation spans.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

public final class BoundsFactory {
  public static WindowInsetsAnimation.Bounds createBounds(Insets lowerWindowBounds, Insets upperWindowBounds) {
    return new WindowInsetsAnimation.Bounds(lowerWindowBounds, upperWindowBounds);
  }
}
