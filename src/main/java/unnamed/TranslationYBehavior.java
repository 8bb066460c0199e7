/*
 * Inset-animation callback whose hooks rely on running in order. onPrepare records the view's
 * screen Y, and onStart measures it again after the layout change and translates the view by the
 * difference. onProgress moves that translation toward 0 by the animation's fraction, and onEnd
 * clears it.
 */
package unnamed;

import android.view.View;

import java.util.List;

/**
 * Keeps the view at its screen position from before the inset animation and eases it back
 * while the animation runs.
 */
public class TranslationYBehavior extends Behavior.Callback {
  /**
   * A reused two-slot array that getLocationOnScreen fills with x and y; only y is read.
   */
  public final int[] screenLocation;
  public final View view;
  public int initialScreenY;
  public int translationOffset;

  public TranslationYBehavior(View view) {
    super(0);
    this.screenLocation = new int[2];
    this.view = view;
  }

  @Override
  public WindowInsets2 onProgress(WindowInsets2 insets, List<Behavior> runningAnimations) {
    for (Behavior animation : runningAnimations) {
      // Only the first running animation whose type mask shares a bit with
      // WindowInsets2.Type.getMask() drives the translation.
      if ((animation.getTypeMask() & WindowInsets2.Type.getMask()) != 0) {
         float translation = Interpolation.lerp(this.translationOffset, 0, animation.getFraction());
         this.view.setTranslationY(translation);
         break;
      }
    }

    return insets;
  }

  @Override
  public Behavior.Bounds onStart(Behavior animation, Behavior.Bounds bounds) {
      this.view.getLocationOnScreen(this.screenLocation);
      int screenY = this.screenLocation[1];
      // Example: recorded at 1500 and now at 900, the offset is 600, which shows the view at 1500
      // again when the animation starts.
      this.translationOffset = this.initialScreenY - screenY;
      this.view.setTranslationY((float)this.translationOffset);
      return bounds;
  }

  @Override
  public void onEnd(Behavior animation) {
      this.view.setTranslationY(0.0F);
  }

  @Override
  public void onPrepare(Behavior animation) {
    this.view.getLocationOnScreen(this.screenLocation);
    this.initialScreenY = this.screenLocation[1];
  }
}
