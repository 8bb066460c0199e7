/*
 * Base for an object that moves a rectangle and can keep it inside optional limits. Subclasses
 * report the current rectangle through populateRect and perform moves in moveX and moveY. The
 * static $default helpers fill in the clamp flag, and calcFinalX and calcFinalY clip a target
 * coordinate against the limits. canMove and canScrollBy combine the per-axis results, with
 * canScrollBy asking the helper which axes may move, so setOwner must supply the helper before
 * canScrollBy or getHelper is called.
 */
package unnamed;

import android.graphics.RectF;

public abstract class BoundedMover {
   public MoverHelper helper;
   public RectF bounds;
   /**
    * Scratch rectangle reused by snapshotBounds, so each call overwrites the rectangle returned by
    * the previous one.
    */
   public final RectF tmpRect = new RectF();

   public BoundedMover() {
   }

   // Bit 2 of the mask selects the default clamp flag (true).
   public static float calcFinalY$default(BoundedMover mover, float y, boolean clamp, int mask, Object marker) {
      if (marker == null) {
         if ((mask & 2) != 0) {
            clamp = true;
         }

         return mover.calcFinalY(y, clamp);
      } else {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: calcFinalY");
      }
   }

   public static boolean moveX$default(BoundedMover mover, float x, boolean clamp, int mask, Object marker) {
      if (marker == null) {
         if ((mask & 2) != 0) {
            clamp = true;
         }

         return mover.moveX(x, clamp);
      } else {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: moveX");
      }
   }

   public static float calcFinalX$default(BoundedMover mover, float x, boolean clamp, int mask, Object marker) {
      if (marker == null) {
         if ((mask & 2) != 0) {
            clamp = true;
         }

         return mover.calcFinalX(x, clamp);
      } else {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: calcFinalX");
      }
   }

   public static boolean moveY$default(BoundedMover mover, float y, boolean clamp, int mask, Object marker) {
      if (marker == null) {
         if ((mask & 2) != 0) {
            clamp = true;
         }

         return mover.moveY(y, clamp);
      } else {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: moveY");
      }
   }

   public final RectF snapshotBounds() {
      this.populateRect(this.tmpRect);
      return this.tmpRect;
   }

   public boolean canMove(Float dx, Float dy) {
      Boolean movedX;
      if (dx != null) {
         // Mask 2 makes the helper replace the false argument with true, so this move is clamped.
         movedX = moveX$default(this, dx, false, 2, (Object)null);
      } else {
         movedX = null;
      }

      Boolean movedY;
      if (dy != null) {
         movedY = moveY$default(this, dy, false, 2, (Object)null);
      } else {
         movedY = null;
      }

      // True when either axis reported a move; an axis whose delta is null counts as not moved.
      return Objects2.areEqual(movedX, true) || Objects2.areEqual(movedY, true);
   }

   public abstract boolean moveX(float x, boolean clamp);

   public final MoverHelper getHelper() {
      MoverHelper current = this.helper;
      if (current != null) {
         return current;
      } else {
         // Reached only when setOwner has not supplied a helper.
         Objects2.throwUninitialized("helper");
         return null;
      }
   }

   public abstract boolean moveY(float y, boolean clamp);

   public abstract void invalidateState();

   public abstract void populateRect(RectF rect);

   public abstract int getItemCount();

   public boolean canScrollBy(float x, float dx, float y, float dy) {
      boolean moved = false;
      if (this.getHelper().canMoveHorizontally()) {
         moved = moveX$default(this, x + dx, false, 2, (Object)null) || false;
      }

      if (this.getHelper().canMoveVertically()) {
         // The move call sits before the || so the vertical move still runs when the horizontal
         // one already succeeded.
         moved = moveY$default(this, y + dy, false, 2, (Object)null) || moved;
      }

      return moved;
   }

   public final RectF getBounds() {
      return this.bounds;
   }

   public final float calcFinalY(float y, boolean clamp) {
      RectF limits = this.bounds;
      // With clamp false or no limits set, the coordinate is returned unchanged.
      if (clamp && limits != null) {
         RectF rect = this.snapshotBounds();
         float height = rect.height();
         float clamped = y;
         // The bottom edge is pulled inside the limits first, then the top limit overrides it;
         // e.g. top 0, bottom 100, height 30 and y 80 give min(70, 80) = 70. For a rectangle
         // taller than the limits the top wins: height 150 and y 10 give -50, then max(0, -50) =
         // 0.
         if (height + y > limits.bottom) {
            clamped = Math.min(limits.bottom - height, y);
         }

         y = Math.max(limits.top, clamped);
      }

      return y;
   }

   public final BoundedMover setBounds(RectF bounds) {
      // Null bounds turn clamping off in calcFinalX and calcFinalY; returns this so calls can be
      // chained.
      this.bounds = bounds;
      return this;
   }

   public final void setOwner(MoverHelper helper) {
      this.helper = helper;
   }

   public final float calcFinalX(float x, boolean clamp) {
      RectF limits = this.bounds;
      if (clamp && limits != null) {
         RectF rect = this.snapshotBounds();
         float width = rect.width();
         float clamped = x;
         // Same order as calcFinalY on the horizontal axis: the right edge is pulled in first,
         // then the left limit overrides it, so a rectangle wider than the limits ends up at
         // limits.left.
         if (width + x > limits.right) {
            clamped = Math.min(limits.right - width, x);
         }

         x = Math.max(limits.left, clamped);
      }

      return x;
   }
}
