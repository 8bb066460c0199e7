package unnamed;

import android.view.View;

public class BackgroundHelper {
  /**
   * Does nothing unless the background is a BackgroundDrawable.
   */
  public static void setProgress(View view, float progress) {
    var drawable = view.getBackground();
    if (drawable instanceof BackgroundDrawable) {
      var backgroundDrawable = (BackgroundDrawable) drawable;
      backgroundDrawable.setProgress(progress);
    }
  }

  public static void updateBackground(View view) {
    var drawable = view.getBackground();
    if (drawable instanceof BackgroundDrawable) {
      var backgroundDrawable = (BackgroundDrawable) drawable;
      applyIfEnabled(view, backgroundDrawable);
    }
  }

  /**
   * 0 gives an arc treatment and 1 a scale treatment. Any other value falls back to the default,
   * which is also an arc.
   */
  public static CornerTreatment createStrategy(int strategy) {
    switch(strategy) {
      case 0:
        return new ArcEdgeTreatment();
      case 1:
        return new ScaleCornerTreatment();
      default:
        return createDefaultStrategy();
    }
  }

  /**
   * Copies the view's total elevation onto the drawable only while its shadow is enabled.
   */
  public static void applyIfEnabled(View view, BackgroundDrawable background) {
    if (background.isShadowEnabled()) {
      background.setShadowElevation(ViewUtils5.getTotalElevation(view));
    }
  }

  public static CornerTreatment createDefaultStrategy() {
    return new ArcEdgeTreatment();
  }

  public static EdgeTreatment createLayer() {
    return new EdgeTreatment();
  }
}
