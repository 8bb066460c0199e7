/*
 * Hides which axis a carousel lays out along, so callers can query container bounds, place a
 * child, build and clip keyline rects, and shift a child without branching on orientation.
 * createStrategy picks one of two anonymous subclasses from the orientation int. Each subclass
 * closes over the given CarouselLayoutManager and reads it on every call, so no bound is cached.
 * The two mirror each other: the horizontal one works on left and right edges, the vertical one on
 * top and bottom, with the same clipping and mask rules.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public abstract class CarouselOrientationStrategy {

    /**
     * 0 for the horizontal strategy and 1 for the vertical one, the only values createStrategy
     * accepts.
     */
    public final int orientation;

    public CarouselOrientationStrategy(int orientation) {
        this.orientation = orientation;
    }

    /** Creates a strategy for the given carouselLayoutManager and orientation (0 horizontal, 1 vertical). */
    public static CarouselOrientationStrategy createStrategy(
            CarouselLayoutManager carouselLayoutManager, int orientation) {
        switch (orientation) {
            case 0:
                return createHorizontalStrategy(carouselLayoutManager);
            case 1:
                return createVerticalStrategy(carouselLayoutManager);
            // Any value other than 0 or 1 goes to ArgumentChecks.fail, and the null return is
            // reached only if that call returns normally.
            default:
                {
                    ArgumentChecks.fail("invalid orientation");
                    return null;
                }
        }
    }

    public static CarouselOrientationStrategy createHorizontalStrategy(
            final CarouselLayoutManager carouselLayoutManager) {
        return new CarouselOrientationStrategy(0) {
            @Override
            public int getContainerStartBound() {
                return carouselLayoutManager.B();
            }

            @Override
            public int getContainerEndBound() {
                return carouselLayoutManager.J();
            }

            @Override
            public int getContainerSize() {
                return carouselLayoutManager.s() - carouselLayoutManager.y();
            }

            @Override
            public int getContainerStartPadding() {
                return 0;
            }

            @Override
            public int getChildStartBound() {
                // When carouselLayoutManager.X1() is true, children are anchored at the container
                // end bound instead of the start padding.
                if (carouselLayoutManager.X1()) {
                    return getContainerEndBound();
                }
                return getContainerStartPadding();
            }

            public int getChildSpace(View child) {
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Cross-axis space is carouselLayoutManager.n(child) plus the top and bottom
                // margins, e.g. 80 + 4 + 4 = 88. The cast requires RecyclerView.LayoutParams; any
                // other params type throws ClassCastException.
                return carouselLayoutManager.n(child) + params.topMargin + params.bottomMargin;
            }

            @Override
            public void layoutChild(
                    View child, int viewLeft, int viewRight) {
                // The caller supplies left and right, and the cross axis is fixed: top is the
                // container start bound and bottom adds the child's space, e.g. start 16 and space
                // 88 give top 16 and bottom 104.
                int top = getContainerStartBound();
                int bottom = top + getChildSpace(child);
                carouselLayoutManager.V(child, viewLeft, top, viewRight, bottom);
            }

            @Override
            public RectF createRectF(float itemWidth, float itemHeight, float childBottomCut, float childTopCut) {
                // childTopCut is trimmed from both ends of the x span and childBottomCut is
                // unused; itemHeight sets the right edge and itemWidth the bottom. For example,
                // width 100, height 200 and cut 20 give (20, 0, 180, 100).
                return new RectF(childTopCut, 0f, itemHeight - childTopCut, itemWidth);
            }

            @Override
            public void clipRectOutside(RectF itemRect, RectF topKeylineRect, RectF bottomKeylineRect) {
                // When the top keyline rect ends at or before the point where the bottom one
                // starts, the item's right edge is floored and pulled in one more pixel, e.g. 50.6
                // becomes 49, and left is clamped so the rect never inverts. The mirrored case
                // ceils left and adds one, e.g. 10.2 becomes 12, then clamps right.
                if (topKeylineRect.right <= bottomKeylineRect.left) {
                    itemRect.right = (float) Math.floor(itemRect.right) - 1.0f;
                    itemRect.left = Math.min(itemRect.left, itemRect.right);
                }
                if (topKeylineRect.left >= bottomKeylineRect.right) {
                    itemRect.left = (float) Math.ceil(itemRect.left) + 1.0f;
                    itemRect.right = Math.max(itemRect.left, itemRect.right);
                }
            }

            @Override
            public void adjustForMask(RectF itemRect, RectF topKeylineRect, RectF bottomKeylineRect) {
                // If the top keyline rect straddles the bottom rect's left edge, the item and top
                // rects both move their left edge right by the gap, e.g. top.left 10 and
                // bottom.left 30 shift both by 20. The second check handles an overrun past the
                // bottom rect's right edge: 120 against 100 pulls both right edges in by 20,
                // clamped so neither passes its own left edge.
                if (topKeylineRect.left < bottomKeylineRect.left && topKeylineRect.right > bottomKeylineRect.left) {
                    float correction = bottomKeylineRect.left - topKeylineRect.left;
                    itemRect.left += correction;
                    topKeylineRect.left += correction;
                }
                if (topKeylineRect.right > bottomKeylineRect.right && topKeylineRect.left < bottomKeylineRect.right) {
                    float correction = topKeylineRect.right - bottomKeylineRect.right;
                    itemRect.right = Math.max(itemRect.right - correction, itemRect.left);
                    topKeylineRect.right = Math.max(topKeylineRect.right - correction, topKeylineRect.left);
                }
            }

            @Override
            public void offsetChildBounds(
                    View child, Rect childBounds, float offsetCenter, float location) {
                // The shift is location minus (offsetCenter + childBounds.left), truncated toward
                // zero by the int cast. For example, 150 - (40 + 100) moves the child 10 pixels
                // right, and a result of 2.7 would move it 2.
                child.offsetLeftAndRight((int) (location - (offsetCenter + childBounds.left)));
            }
        };
    }

    public static CarouselOrientationStrategy createVerticalStrategy(
            final CarouselLayoutManager carouselLayoutManager) {
        return new CarouselOrientationStrategy(1) {
            @Override
            public int getContainerStartBound() {
                return 0;
            }

            @Override
            public int getContainerEndBound() {
                return carouselLayoutManager.J() - carouselLayoutManager.A();
            }

            @Override
            public int getContainerSize() {
                return carouselLayoutManager.s();
            }

            @Override
            public int getContainerStartPadding() {
                return carouselLayoutManager.z();
            }

            @Override
            public int getChildStartBound() {
                // Vertical children always start at the container start bound, which is fixed at
                // 0.
                return getContainerStartBound();
            }

            public int getChildSpace(View child) {
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Cross-axis space is carouselLayoutManager.o(child) plus the left and right
                // margins, under the same layout-params cast requirement.
                return carouselLayoutManager.o(child) + params.leftMargin + params.rightMargin;
            }

            @Override
            public void layoutChild(
                    View child, int viewLeft, int viewRight) {
                int left = getContainerStartPadding();
                int right = left + getChildSpace(child);
                // The caller's viewLeft and viewRight become the top and bottom edges here; left
                // comes from the start padding and right adds the child's space.
                carouselLayoutManager.V(child, left, viewLeft, right, viewRight);
            }

            @Override
            public RectF createRectF(float itemWidth, float itemHeight, float childBottomCut, float childTopCut) {
                // childBottomCut trims both ends of the y span and childTopCut is unused. For
                // example, width 100, height 200 and cut 10 give (0, 10, 200, 90).
                return new RectF(0f, childBottomCut, itemHeight, itemWidth - childBottomCut);
            }

            @Override
            public void clipRectOutside(RectF itemRect, RectF topKeylineRect, RectF bottomKeylineRect) {
                // Applies the horizontal clipping to bottom and top, with the same floor-minus-one
                // and ceil-plus-one steps and clamps.
                if (topKeylineRect.bottom <= bottomKeylineRect.top) {
                    itemRect.bottom = (float) Math.floor(itemRect.bottom) - 1.0f;
                    itemRect.top = Math.min(itemRect.top, itemRect.bottom);
                }
                if (topKeylineRect.top >= bottomKeylineRect.bottom) {
                    itemRect.top = (float) Math.ceil(itemRect.top) + 1.0f;
                    itemRect.bottom = Math.max(itemRect.top, itemRect.bottom);
                }
            }

            @Override
            public void adjustForMask(RectF itemRect, RectF topKeylineRect, RectF bottomKeylineRect) {
                // Applies the horizontal mask correction vertically, moving top edges down and
                // bottom edges up by the overlap.
                if (topKeylineRect.top < bottomKeylineRect.top && topKeylineRect.bottom > bottomKeylineRect.top) {
                    float correction = bottomKeylineRect.top - topKeylineRect.top;
                    itemRect.top += correction;
                    topKeylineRect.top += correction;
                }
                if (topKeylineRect.bottom > bottomKeylineRect.bottom && topKeylineRect.top < bottomKeylineRect.bottom) {
                    float correction = topKeylineRect.bottom - bottomKeylineRect.bottom;
                    itemRect.bottom = Math.max(itemRect.bottom - correction, itemRect.top);
                    topKeylineRect.bottom = Math.max(topKeylineRect.bottom - correction, topKeylineRect.top);
                }
            }

            @Override
            public void offsetChildBounds(
                    View child, Rect childBounds, float offsetCenter, float location) {
                // Measured from childBounds.top and applied with offsetTopAndBottom; otherwise the
                // same as the horizontal shift.
                child.offsetTopAndBottom((int) (location - (offsetCenter + childBounds.top)));
            }
        };
    }

    /** Returns the container's start bound. */
    public abstract int getContainerStartBound();

    /** Returns the container's end bound. */
    public abstract int getContainerEndBound();

    /** Returns the container's size for the current orientation. */
    public abstract int getContainerSize();

    /** Returns the container's start padding. */
    public abstract int getContainerStartPadding();

    /** Returns the starting bound of child views for layout. */
    public abstract int getChildStartBound();

    /** Calls the appropriate layout method on the child view for the current strategy. */
    public abstract void layoutChild(
            View child, int specWidthFillViewSize, int specHeightFillViewSize);

    /** Creates a {@link RectF} for the given values using the layout orientation. */
    public abstract RectF createRectF(
            float itemWidth, float itemHeight, float childBottomCut, float childTopCut);

    /** Clips the given rect outside the keylines. */
    public abstract void clipRectOutside(RectF itemKeylineRect, RectF topKeylineRect, RectF bottomKeylineRect);

    /** Adjusts the given rects where they overlap the bounds. */
    public abstract void adjustForMask(
            RectF itemKeylineRect, RectF topKeylineRect, RectF bottomKeylineRect);

    /**
     * Offsets the bounds for the given child view.
     *
     * @param child the child view to offset
     * @param childBounds the child bounds to adjust
     * @param offsetCenter the offset center for the offset
     * @param location the location to calculate the offset
     */
    public abstract void offsetChildBounds(
            View child, Rect childBounds, float offsetCenter, float location);
}
