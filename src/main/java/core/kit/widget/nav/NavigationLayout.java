/*
 * A two-child container that measures itself and hands everything else to one DrawerDragHelper
 * built in the constructor: layout, scroll updates, child-count checks, touch interception and
 * handling, lock state and open or closed transitions. Its size is the largest visible child plus
 * that child's margins and the padding. The public show, hide, goToPage and selectPanel methods
 * only forward to the helper. A child's request to disallow interception is also passed to the
 * helper as its locked state.
 */
package core.kit.widget.nav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import unnamed.DrawerDragHelper;

/**
 * A drawer of two children: the panel (child 0) slides in beside the content (child 1). Panel
 * state, layout, scrolling and touch handling go to its DrawerDragHelper.
 */
public final class NavigationLayout extends ViewGroup {
   /**
    * Created with this view and given the attributes before it is assigned.
    */
   public final DrawerDragHelper navigator;

   public final DrawerDragHelper getNavigator() {
      return this.navigator;
   }

   public final void show(boolean animate) {
      this.navigator.applyOpenState(animate);
   }

   public final void hide(boolean animate) {
      this.navigator.applyClosedState(animate);
   }

   /** Page 0 is the panel, shown open; page 1 the content, with the panel closed. */
   public final void goToPage(int page) {
      if (page == 0) {
         show(false);
      } else {
         hide(false);
      }
   }

   /**
    * The view of this id inside the content keeps its own horizontal touches instead of dragging
    * the panel.
    */
   public final void selectPanel(int panelId) {
      this.navigator.addTouchableView(panelId);
   }

   /**
    * The vertical scroll is always reset to 0.
    */
   public final void scrollToX(int x) {
      super.scrollTo(x, 0);
   }

   @Override
   public void computeScroll() {
      super.computeScroll();
      this.navigator.notifyLayoutChanged();
   }

   @Override
   public void onViewAdded(View child) {
      super.onViewAdded(child);
      // ensureAtMostTwoChildren runs on each addition, while ensureTwoChildren runs at the start
      // of every measure.
      this.navigator.ensureAtMostTwoChildren();
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      this.navigator.ensureTwoChildren();
      // Example: padding 8 on each side, a 300-pixel-wide child and margins of 4 on each side give
      // 8 + 4 + 300 + 4 + 8 = 324, the widest such sum wins.
      int maxWidth = this.getPaddingLeft() + this.getPaddingRight();
      int maxHeight = this.getPaddingTop() + this.getPaddingBottom();
      int childState = 0;
      int j = 0;

      for(int childCount = this.getChildCount(); j < childCount; ++j) {
         View child = this.getChildAt(j);
         int state;
         // Gone children take no space and add no measured state.
         if (child.getVisibility() != View.GONE) {
            this.measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            // This cast holds because checkLayoutParams accepts only MarginLayoutParams.
            MarginLayoutParams params = (MarginLayoutParams)child.getLayoutParams();
            int left = params.leftMargin + this.getPaddingLeft();
            maxWidth = Math.max(maxWidth, this.getPaddingRight() + params.rightMargin + left + child.getMeasuredWidth());
            int top = params.topMargin + this.getPaddingTop();
            maxHeight = Math.max(maxHeight, this.getPaddingBottom() + params.bottomMargin + top + child.getMeasuredHeight());
            state = child.getMeasuredState();
         } else {
            state = childState;
         }

         childState = combineMeasuredStates(childState, state);
      }

      int measuredWidth = resolveSizeAndState(maxWidth, widthMeasureSpec, childState);
      // Shifting by 16 moves the height part of the combined state into the position
      // resolveSizeAndState expects for height.
      int measuredHeight = resolveSizeAndState(maxHeight, heightMeasureSpec, childState << 16);
      this.setMeasuredDimension(measuredWidth, measuredHeight);
   }

   @Override
   public void onLayout(boolean changed, int l, int t, int r, int b) {
      this.navigator.layoutChildren();
   }

   @Override
   public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
      super.requestDisallowInterceptTouchEvent(disallowIntercept);
      this.navigator.setLocked(disallowIntercept);
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent event) {
      return this.navigator.onInterceptTouchEvent(event);
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      return this.navigator.onTouchEvent(event);
   }

   @Override
   public android.view.ViewGroup.LayoutParams generateDefaultLayoutParams() {
      // Children without explicit params fill the container with zero margins.
      return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
   }

   @Override
   public android.view.ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
      return new MarginLayoutParams(this.getContext(), attrs);
   }

   @Override
   public android.view.ViewGroup.LayoutParams generateLayoutParams(LayoutParams p) {
      return new MarginLayoutParams(p);
   }

   @Override
   public boolean checkLayoutParams(LayoutParams p) {
      return p instanceof MarginLayoutParams;
   }

   public NavigationLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      DrawerDragHelper navigator = new DrawerDragHelper(this);
      navigator.readAttributes(attrs);
      this.navigator = navigator;
   }

   // Animates by default when bit 1 of the mask is set.
   public static void show(NavigationLayout layout, boolean animate, int mask, Object marker) {
      if ((mask & 1) != 0) {
         animate = true;
      }

      layout.show(animate);
   }

   // Animates by default when bit 1 of the mask is set.
   public static void hide(NavigationLayout layout, boolean animate, int mask, Object marker) {
      if ((mask & 1) != 0) {
         animate = true;
      }

      layout.hide(animate);
   }
}
