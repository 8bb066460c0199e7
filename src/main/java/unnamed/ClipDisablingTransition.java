/*
 * Applies each offset change from DirectionalBehavior as a top or bottom margin on the view.
 * Before that, it turns off child and padding clipping on a ViewGroup so content placed outside
 * its bounds stays visible. Clipping is changed only while clipEnabled is true, and setClipEnabled
 * or withClipDisabled can switch that off.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ClipDisablingTransition extends DirectionalBehavior {

  public boolean clipEnabled = true;

  public final void disableClipping(View view) {
    if (clipEnabled && view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      // The setters are skipped when both kinds of clipping are already off.
      if (viewGroup.getClipChildren() || viewGroup.getClipToPadding()) {
        viewGroup.setClipChildren(false);
        viewGroup.setClipToPadding(false);
      }
    }
  }

  public final void setClipEnabled(boolean enabled) {
    clipEnabled = enabled;
  }

  public final ClipDisablingTransition withClipDisabled() {
    clipEnabled = false;
    return this;
  }

  @Override
  public Integer computeOffset(Direction direction, View view) {
    return direction.offsetFor(view);
  }

  @Override
  public void onOffsetChanged(Direction direction, View view, int i) {
    Direction direction2 = direction;
    View view2 = view;
    int i2 = i;
    super.onOffsetChanged(direction2, view2, i2);
    disableClipping(view2);
    switch (direction2) {
      case TOP:
        // only the top margin is set, the others keep their defaults
        ViewExtensions.updateMargins$default(view2, null, Integer.valueOf(i2), null, null, 13, null);
        return;
      case BOTTOM:
        // only the bottom margin is set, the others keep their defaults
        ViewExtensions.updateMargins$default(view2, null, null, null, Integer.valueOf(i2), 7, null);
        return;
      default:
        Errors.noWhenBranchMatched();
        return;
    }
  }
}
