/*
 * Moves a tab indicator by jumping to the nearer tab instead of sliding, fading out before the
 * midpoint and back in after it.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class FadingTabIndicator extends com.google.android.material.tabs.for_ {
  @Override
  public void case__3(
      TabLayout tabLayout,
      View startTitle,
      View endTitle,
      float fraction,
      Drawable indicator) {
    RectF targetBounds =
        com.google.android.material.tabs.for_.for__4(tabLayout, fraction < 0.5F ? startTitle : endTitle);
    // With fraction 0.25, alpha goes from 1 toward 0 over 0 to 0.5, giving 0.5, or 127 after
    // truncation; at 0.5 the end tab is used at alpha 0.
    float targetAlpha =
        fraction < 0.5F
            ? Interpolation.lerp(1F, 0F, 0F, 0.5F, fraction)
            : Interpolation.lerp(0F, 1F, 0.5F, 1F, fraction);
    indicator.setBounds(
        (int) targetBounds.left,
        indicator.getBounds().top,
        (int) targetBounds.right,
        indicator.getBounds().bottom);
    indicator.setAlpha((int) (targetAlpha * 255F));
  }
}
