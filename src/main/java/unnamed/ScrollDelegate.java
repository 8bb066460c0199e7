/*
 * Forwards NestedScrollView scroll changes to a ScrollCoordinatorModel as position deltas.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public final class ScrollDelegate implements NestedScrollView.OnScrollChangeListener {
   public final ScrollCoordinatorModel scrollHandler;

   public ScrollDelegate(ScrollCoordinatorModel holder) {
      // getClass fails with NullPointerException on a null holder.
      holder.getClass();
      this.scrollHandler = holder;
   }

   @Override
   public void onScrollChange(NestedScrollView view, int x, int y, int oldX, int oldY) {
      view.getClass();
      // Deltas, not positions: y going from 100 to 140 gives dy 40; scrolling back gives negative
      // values.
      this.scrollHandler.onScrolled(x - oldX, y - oldY);
   }
}
