/*
 * Hosts child views whose measuring, layout, scrolling and touch handling are driven by a
 * Navigator built from this layout and its XML attributes in the constructor. Most callbacks
 * forward straight to that Navigator; onMeasure is the one place where the layout does its own
 * work, sizing itself around its largest visible child. Layout params are forced to
 * MarginLayoutParams, and onMeasure's cast depends on that. The public setters and the static
 * $default helpers also hand their value to the Navigator.
 */
package core.mate.widget.nav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import unnamed.Navigator;

public final class NavigationLayout extends ViewGroup {

    public final Navigator navigator;

    public NavigationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The Navigator receives the XML attributes before the final field is assigned, so the
        // field is set once and never points at an unconfigured Navigator.
        Navigator navigator = new Navigator(this);
        navigator.applyAttributes(attrs);
        this.navigator = navigator;
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only MarginLayoutParams pass this check; a child added with other params is converted
        // through generateLayoutParams(params), which keeps the cast in onMeasure from failing.
        return (p instanceof MarginLayoutParams);
    }

    @Override
    public void computeScroll() {
        // The framework's own scroll step runs first, and then the Navigator advances whatever
        // scrolling it drives.
        super.computeScroll();
        navigator.computeScroll();
    }

    public final int getChildIndex(View view) {
        return navigator.getChildIndex(view);
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the layout in both directions and have zero margins.
        return new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(this.getContext(), attrs);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new MarginLayoutParams(params);
    }

    public final Navigator getNavigator() {
        return this.navigator;
    }

    public final void setAnimated(boolean animated) {
        navigator.setAnimated(animated);
    }

    // Default-argument variant: bit 0 of mask set means "animated" defaults to true
    public static void setAnimated$default(NavigationLayout layout, boolean animated, int mask, Object marker) {
        // The marker argument is ignored. For example, mask 1 with animated false still calls
        // setAnimated(true), while mask 0 passes false through.
        if ((mask & 1) != 0) {
            animated = true;
        }

        layout.setAnimated(animated);
    }

    public final void scrollToX(int x) {
        // The vertical offset is always 0, so this layout only ever scrolls horizontally.
        super.scrollTo(x, 0);
    }

    public final void setLocked(boolean locked) {
        navigator.setLocked(locked);
    }

    // Default-argument variant: bit 0 of mask set means "locked" defaults to true
    public static void setLocked$default(NavigationLayout layout, boolean locked, int mask, Object marker) {
        // Same pattern as setAnimated$default: mask 1 forces locked to true, and mask 0 keeps the
        // caller's value.
        if ((mask & 1) != 0) {
            locked = true;
        }

        layout.setLocked(locked);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return navigator.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The bounds are ignored here; child placement is left entirely to the Navigator.
        navigator.onLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The Navigator is notified before any child is measured.
        navigator.onMeasure();
        int maxWidth = this.getPaddingLeft() + this.getPaddingRight();
        int maxHeight = this.getPaddingTop() + this.getPaddingBottom();
        int childState = 0;

        // GONE children are skipped. Each other child adds padding and margins to its measured
        // size; for example, padding 8 and 8, margins 4 and 4 and a width of 100 give 124, and the
        // largest such sum wins.
        for (int i = 0, count = this.getChildCount(); i < count; ++i) {
            View child = this.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                this.measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                ViewGroup.LayoutParams params = child.getLayoutParams();
                MarginLayoutParams layoutParams = (MarginLayoutParams) params;
                maxWidth = Math.max(maxWidth, this.getPaddingLeft() + this.getPaddingRight() + layoutParams.leftMargin + layoutParams.rightMargin + child.getMeasuredWidth());
                maxHeight = Math.max(maxHeight, this.getPaddingTop() + this.getPaddingBottom() + layoutParams.topMargin + layoutParams.bottomMargin + child.getMeasuredHeight());
                childState = View.combineMeasuredStates(childState, child.getMeasuredState());
            }
        }
        // The combined child state is shifted so that a too-small flag from a child lands in the
        // height bits of the measured height.
        setMeasuredDimension(View.resolveSizeAndState(maxWidth, widthMeasureSpec, childState), View.resolveSizeAndState(maxHeight, heightMeasureSpec, childState << View.MEASURED_HEIGHT_STATE_SHIFT));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return navigator.onTouchEvent(event);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The Navigator is told after the framework has finished adding the child.
        navigator.onViewAdded();
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
        // The request still reaches the parent chain through super, and the Navigator also learns
        // of it.
        navigator.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

}
