/*
 * Makes a child view follow an AppBarLayout sibling inside a CoordinatorLayout. On each dependency
 * change it measures how far the bar's left and top moved since the previous callback. It passes
 * that delta to a ViewOffsetHelper cached in the child's tag. The lastLeft and lastTop fields
 * carry the bar position from one callback to the next.
 */
package core.writer.view.scrollbinder;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import unnamed.BarHideAttrs;
import unnamed.ViewOffsetHelper;
import unnamed.Ids;

public final class BarHideBehavior extends CoordinatorLayout.Behavior<View> {
   public final boolean autoHide;
   public int lastLeft;
   public int lastTop;

   public BarHideBehavior(Context context, AttributeSet attrs) {
      super(context, attrs);
      TypedArray ta = context.obtainStyledAttributes(attrs, BarHideAttrs.ATTRS);
      // The default of 0 also applies when the attribute is absent, so autoHide is true unless a
      // nonzero value is set.
      this.autoHide = ta.getInt(BarHideAttrs.AUTO_HIDE, 0) == 0;
      ta.recycle();
   }

   @Override
   public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
      boolean result = super.onDependentViewChanged(parent, child, dependency);
      int posY = dependency.getTop();
      // The helper is created once per child and cached in its tag
      Object tag = child.getTag(Ids.barOffsetHelper);
      ViewOffsetHelper helper = (ViewOffsetHelper)(tag instanceof ViewOffsetHelper ? tag : null);
      if (helper == null) {
         helper = new ViewOffsetHelper(child);
         child.setTag(Ids.barOffsetHelper, helper);
         // The initial Y is captured only once, at the first dependency change for this child.
         helper.setAutoHide(this.autoHide).setInitialY(child.getY());
      }

      int posX = dependency.getLeft();
      int newTop = posY;
      int newLeft = posX;
      // A stored 0 counts as unset, so the first call, or any call right after the bar sat at 0,
      // takes the current position as the baseline and reports no offset.
      if (this.lastLeft == 0) {
         this.lastLeft = posX;
      }

      if (this.lastTop == 0) {
         this.lastTop = posY;
      }

      // The offset is previous minus current: a bar whose top moves from 100 to 60 gives offsetY
      // 40.
      int offsetX = this.lastLeft - newLeft;
      int offsetY = this.lastTop - newTop;
      if (offsetX != 0 || offsetY != 0) {
         helper.setOffset(offsetX, offsetY);
      }

      this.lastLeft = newLeft;
      this.lastTop = newTop;
      return result;
   }

   @Override
   public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
      return dependency instanceof AppBarLayout;
   }

   /**
    * Matches the attribute default of 0, so autoHide is true.
    */
   public BarHideBehavior() {
      this.autoHide = true;
   }
}
