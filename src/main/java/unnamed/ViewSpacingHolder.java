/*
 * Motion animator for a view that reads start and end spacing dimensions from its resources once,
 * at construction.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

public class ViewSpacingHolder extends MotionAnimator<View> {

  public final float spacingStart;
  public final float spacingEnd;

  public ViewSpacingHolder(View child) {
    super(child);
    Resources res = child.getResources();
    spacingStart = res.getDimension(DimenIds.startSpacing);
    spacingEnd = res.getDimension(DimenIds.endSpacing);
  }
}
