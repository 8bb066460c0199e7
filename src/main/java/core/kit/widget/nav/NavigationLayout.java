package core.kit.widget.nav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import unnamed.Navigator;

/**
 * ViewGroup that hands panel state, layout, scrolling and touch handling to its Navigator.
 */
public final class NavigationLayout extends ViewGroup {
   public final Navigator navigator;

   public final Navigator getNavigator() {
      return this.navigator;
   }

   public final void setPanelOpen(boolean open) {
      this.navigator.setOpen(open);
   }

   public final void setPanelExpanded(boolean expanded) {
      this.navigator.setExpanded(expanded);
   }

   public final void selectPanel(int panelId) {
      this.navigator.selectPanel(panelId);
   }

   public final void scrollToX(int x) {
      // Scrolls horizontally only; the vertical offset is always reset to 0.
      super.scrollTo(x, 0);
   }

   @Override
   public void computeScroll() {
      super.computeScroll();
      this.navigator.updateScroll();
   }

   @Override
   public void onViewAdded(View child) {
      super.onViewAdded(child);
      this.navigator.onChildAdded();
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Runs before any child is measured.
      this.navigator.prepareMeasure();
      int maxWidth = this.getPaddingLeft() + this.getPaddingRight();
      int maxHeight = this.getPaddingTop() + this.getPaddingBottom();
      int childState = 0;
      int j = 0;

      for(int childCount = this.getChildCount(); j < childCount; ++j) {
         View child = this.getChildAt(j);
         int state;
         // 8 is View.GONE; gone children take no space and add no measured state.
         if (child.getVisibility() != 8) {
            this.measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams params = (MarginLayoutParams)child.getLayoutParams();
            int left = params.leftMargin + this.getPaddingLeft();
            // Size comes from the largest single child, not a sum: padding 10+10, margins 5+5 and
            // a 100px child give 130.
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
      // Shifted by 16 so a too-small flag lands in the height state bits.
      int measuredHeight = resolveSizeAndState(maxHeight, heightMeasureSpec, childState << 16);
      this.setMeasuredDimension(measuredWidth, measuredHeight);
   }

   @Override
   public void onLayout(boolean changed, int l, int t, int r, int b) {
      // The given bounds are ignored; the navigator places every child.
      this.navigator.layoutPanels();
   }

   @Override
   public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
      super.requestDisallowInterceptTouchEvent(disallowIntercept);
      this.navigator.onDisallowIntercept(disallowIntercept);
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent event) {
      return this.navigator.interceptTouch(event);
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      return this.navigator.handleTouch(event);
   }

   @Override
   public android.view.ViewGroup.LayoutParams generateDefaultLayoutParams() {
      // Both dimensions match the parent. onMeasure casts to MarginLayoutParams, so
      // checkLayoutParams accepts only that type.
      return new MarginLayoutParams(-1, -1);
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
      Navigator navigator = new Navigator(this);
      navigator.init(attrs);
      this.navigator = navigator;
   }

   // Opens by default when bit 1 of the mask is set.
   public static void setPanelOpen$default(NavigationLayout layout, boolean open, int mask, Object marker) {
      if ((mask & 1) != 0) {
         open = true;
      }

      layout.setPanelOpen(open);
   }

   // Expands by default when bit 1 of the mask is set.
   public static void setPanelExpanded$default(NavigationLayout layout, boolean expanded, int mask, Object marker) {
      if ((mask & 1) != 0) {
         expanded = true;
      }

      layout.setPanelExpanded(expanded);
   }
}
