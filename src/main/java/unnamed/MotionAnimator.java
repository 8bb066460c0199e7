package unnamed;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;
import android.view.animation.PathInterpolator;

public abstract class MotionAnimator<V extends View> {
  public final V view;
  public final int longDuration;
  public final int mediumDuration;
  public final int shortDuration;
  public final TimeInterpolator interpolator;

  /**
   * Durations come from theme motion attributes, with fallbacks of 300, 150 and 100. The view's
   * context is read here, so view must be non-null.
   */
  public MotionAnimator(V view) {
    this.interpolator = new PathInterpolator(0.1F, 0.1F, 0.0F, 1.0F);
    this.view = view;
    Context context = view.getContext();
    this.longDuration = MotionUtils.getDuration(context, AttrIds4.MOTION_DURATION_LONG_2, 300);
    this.mediumDuration = MotionUtils.getDuration(context, AttrIds4.MOTION_DURATION_MEDIUM_2, 150);
    this.shortDuration = MotionUtils.getDuration(context, AttrIds4.MOTION_DURATION_SHORT_2, 100);
  }
}
