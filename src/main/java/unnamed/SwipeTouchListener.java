/*
 * Touch listener that decides once per gesture whether the finger moved mostly horizontally or
 * vertically, then fires the matching start hook. A gesture that never passes the slop is treated
 * as a click. Per-gesture state is the two swipe flags and the down point, reset on DOWN, UP and
 * CANCEL. When enabled the listener consumes every event; when disabled it returns false and the
 * view handles touches itself.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public class SwipeTouchListener implements View.OnTouchListener {
   public boolean horizontalSwiping;
   public boolean verticalSwiping;
   public boolean enabled = true;
   public int touchSlop;
   public final PointF downPoint;

   public SwipeTouchListener() {
      // Half the platform's scaled slop, using integer division: for example 15 gives 7. Swipes
      // are therefore detected after less movement than the default.
      this.touchSlop = DisplayProperties.Companion.getOrCreate().getScaledTouchSlop() / 2;
      this.downPoint = new PointF();
   }

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public final void setTouchSlop(int touchSlop) {
      // Negative values are rejected. Zero is allowed and makes the first MOVE decide the
      // direction: with dx = dy = 0 it picks vertical.
      if (touchSlop < 0) {
         Intrinsics.throwIllegalArgument("Failed requirement.");
         return;
      }

      this.touchSlop = touchSlop;
   }

   public void onHorizontalSwipeStart(View view) {
   }

   public void onVerticalSwipeStart(View view) {
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      if (!this.enabled) {
         return false;
      } else {
         switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
               this.horizontalSwiping = false;
               this.verticalSwiping = false;
               this.downPoint.set(event.getX(), event.getY());
               break;
            case MotionEvent.ACTION_UP:
               if (!this.verticalSwiping && !this.horizontalSwiping) {
                  // Returning true from onTouch keeps the view's own touch handling from seeing
                  // events, so a tap has to be turned into a click here.
                  view.performClick();
               }

               this.horizontalSwiping = false;
               this.verticalSwiping = false;
               break;
            case MotionEvent.ACTION_MOVE:
               // Once a direction is chosen, later MOVE events are ignored until the gesture ends.
               if (!this.verticalSwiping && !this.horizontalSwiping) {
                  float dx = Math.abs(event.getX() - this.downPoint.x);
                  float dy = Math.abs(event.getY() - this.downPoint.y);
                  if (dx >= this.touchSlop || dy >= this.touchSlop) {
                     // Ties go vertical: with slop 4, dx = 5 and dy = 5 fail dx > dy and start a
                     // vertical swipe.
                     if (dx > dy) {
                        this.horizontalSwiping = true;
                        this.onHorizontalSwipeStart(view);
                     } else {
                        this.verticalSwiping = true;
                        this.onVerticalSwipeStart(view);
                     }
                  }
               }
               break;
            // A cancelled gesture only resets the flags and never produces a click.
            case MotionEvent.ACTION_CANCEL:
               this.horizontalSwiping = false;
               this.verticalSwiping = false;
         }

         return true;
      }
   }
}
