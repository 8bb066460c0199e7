/*
 * Computes where to place a view next to an anchor view, in screen or window coordinates. place
 * runs computeAnchorRect to fill anchorRect and then computePosition, which reads that rect to
 * fill resultRect. It returns both rects, and both fields are overwritten on every call. Alignment
 * interpolators choose the starting point on each axis and offsets shift it. The horizontal
 * position alone is then clamped between a left margin and the screen width minus the view width
 * minus a right margin.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import core.kit.CoreApp;

/**
 * A placer controller that place a view around the anchor rect
 */
public final class ViewPlacer {
    /**
     * When non-null, the anchor's size is ignored and the anchor rect collapses to a point at the
     * anchor's location plus this offset.
     */
    public Point offset;
    public boolean useCachedSize;
    public boolean inWindow;
    public boolean useLayoutParams;

    /**
     * Added to x in left-to-right layouts and subtracted in right-to-left ones.
     */
    public int rtlOffset;
    /**
     * Moves x toward the middle of the screen. It is subtracted when the view's center is at or
     * right of mid-screen and added otherwise.
     */
    public int flipOffset;
    public int offsetX;
    public int offsetY;

    /**
     * Left and right clamping margins for x. A null value falls back to defaultMargin, and if that
     * is also null the side goes unclamped.
     */
    public Integer minOffset;
    public Integer maxOffset;
    public Integer defaultMargin;

    public final Rect anchorRect;
    public final Rect resultRect;

    public Interpolator3 horizontalAlign;
    public Interpolator3 verticalAlign;

    public ViewPlacer() {
        this.horizontalAlign = Alignment.CENTER;
        this.verticalAlign = Alignment.START;
        // Rounds half up for positive values, e.g. density 2.625 gives 42.0 + 0.5, which truncates
        // to 42.
        this.defaultMargin = (int) (16 * DisplayProperties.Companion.getOrCreate().getDensity() + 0.5f);
        this.anchorRect = new Rect();
        this.resultRect = new Rect();
    }

    // Bit 4 of the mask drops the size, bit 8 drops the padding.
    public static Pair3 place$default(ViewPlacer placer, View anchor, View view, Pair3 size, Rect padding, int mask, Object unused) {
        return placer.place(anchor, view, (mask & 4) != 0 ? null : size, (mask & 8) != 0 ? null : padding);
    }

    public final void setUseCachedSize(boolean useCachedSize) {
        this.useCachedSize = useCachedSize;
    }

    public final void setHorizontalAlign(Interpolator3 value) {
        // getClass throws NullPointerException on null, so a null alignment never replaces the
        // current one.
        value.getClass();
        this.horizontalAlign = value;
    }

    public final void setOffsetY(int value) {
        this.offsetY = value;
    }

    public final void setInWindow(boolean inWindow) {
        this.inWindow = inWindow;
    }

    public final void setUseLayoutParams(boolean useLayoutParams) {
        this.useLayoutParams = useLayoutParams;
    }

    public final Interpolator3 getVerticalAlign() {
        return this.verticalAlign;
    }

    /**
     * Reads anchorRect, so computeAnchorRect must run first, as place does. An explicit size wins,
     * then a laid-out view's own size unless useCachedSize is set.
     * Otherwise the size comes from the layout params when useLayoutParams is set and both are
     * positive, which excludes MATCH_PARENT and WRAP_CONTENT. Failing that, it comes from an
     * unspecified measure.
     */
    public final void computePosition(View anchor, View view, Pair3<Integer, Integer> size, Rect padding) {
        int width, height;

        // Cleared first so that no value from a previous placement survives.
        this.resultRect.setEmpty();
        if (size != null) {
            width = size.getFirst();
            height = size.getSecond();
        } else {
            if (!this.useCachedSize && view.getWidth() > 0 && view.getHeight() > 0) {
                width = view.getWidth();
                height = view.getHeight();
            } else if (!this.useLayoutParams) {
                view.measure(0, 0);
                width = view.getMeasuredWidth();
                height = view.getMeasuredHeight();
            } else {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if ((params != null) && params.width > 0 && params.height > 0) {
                    width = params.width;
                    height = params.height;
                } else {
                    view.measure(0, 0);
                    width = view.getMeasuredWidth();
                    height = view.getMeasuredHeight();
                }
            }
        }
        // Padding is taken out of the size here and put back around resultRect at the end, so
        // alignment, flipping and clamping all act on the inner box.
        if (padding != null) {
            width = width - (padding.left + padding.right);
            height = height - (padding.top + padding.bottom);
        }
        boolean isRtl = ViewExtensionsKt.isRtl(anchor);
        Interpolator3 cur = this.horizontalAlign;
        // In right-to-left layouts the horizontal alignment is swapped for its reverse2 form,
        // while vertical alignment is left as is.
        if (isRtl) {
            cur = cur.reverse2();
        }
        int x = cur.evaluateInt(this.anchorRect.left, this.anchorRect.right, width);
        int y = this.verticalAlign.evaluateInt(this.anchorRect.top, this.anchorRect.bottom, height);
        x = x + this.offsetX;
        y = this.offsetY + y;
        if (this.rtlOffset != 0) {
           Integer offset = this.rtlOffset;

           x = x + ((isRtl) ? -offset.intValue() : offset.intValue());
        }
        Integer screenWidth = AppInfoUtils.getScreenWidth(CoreApp.Companion.getInstance());
        // Example: screen 1080, x 600, width 200 gives centerX 700, which is at least 540, so
        // flipOffset is subtracted from x.
        if (this.flipOffset != 0) {
            Integer centerX = x + (width >> 1);
            Integer flip = this.flipOffset;
            if (centerX.intValue() >= (screenWidth.intValue() >> 1)) {
                x = x + -flip.intValue();
            } else {
                x = x + flip.intValue();
            }
        }
        Integer min = this.minOffset;
        if (min == null) {
            min = this.defaultMargin;
        }
        Number max = this.maxOffset;
        if (max == null) {
            max = this.defaultMargin;
        }
        // Largest allowed x. Example: screen 1080, width 300, margin 42 gives a limit of 738.
        Integer limit;
        if (max != null) {
            limit = screenWidth.intValue() - width - max.intValue();
        } else {
            limit = null;
        }
        // A view too wide to fit between both margins gets its limit raised to min, so it is
        // pinned to the left margin.
        if (limit != null && min != null && limit < min) {
            limit = min;
        }
        // The min test runs first; once the limit is at least min, the two branches cannot
        // conflict.
        if (min != null && x < min.intValue()) {
            x = min;
        } else if (limit != null && x > limit.intValue()) {
            x = limit;
        }
        this.resultRect.left = x;
        // y is never clamped and keeps its aligned value plus offsetY, even if that lands off
        // screen.
        this.resultRect.top = y;
        this.resultRect.right = this.resultRect.left + width;
        this.resultRect.bottom = this.resultRect.top + height;
        // Grows the rect outward by the padding, undoing the earlier shrink so the result covers
        // the full view.
        if (padding != null) {
            this.resultRect.left = this.resultRect.left - padding.left;
            this.resultRect.top = this.resultRect.top - padding.top;
            this.resultRect.right = this.resultRect.right + padding.right;
            this.resultRect.bottom = this.resultRect.bottom + padding.bottom;
        }
    }

    public final void setVerticalAlign(Interpolator3 value) {
        value.getClass();
        this.verticalAlign = value;
    }

    public final Interpolator3 getHorizontalAlign() {
        return this.horizontalAlign;
    }

    public final void setDefaultMargin(Integer value) {
        this.defaultMargin = value;
    }

    public final void setOffsetX(int value) {
        this.offsetX = value;
    }

    public final void computeAnchorRect(View anchor) {
        this.anchorRect.setEmpty();
        int[] location = new int[2];
        // inWindow selects coordinates relative to the window instead of absolute screen
        // coordinates.
        if (this.inWindow) {
            anchor.getLocationInWindow(location);
        } else {
            anchor.getLocationOnScreen(location);
        }
        this.anchorRect.left = location[0];
        this.anchorRect.top = location[1];
        Point point = this.offset;
        if (point != null) {
            this.anchorRect.left = this.anchorRect.left + point.x;
            this.anchorRect.top = this.anchorRect.top + point.y;
            // With an offset the anchor has zero width and height, so alignment works against a
            // single point.
            this.anchorRect.right = this.anchorRect.left;
            this.anchorRect.bottom = this.anchorRect.top;
            return;
        }
        this.anchorRect.right = this.anchorRect.left + anchor.getWidth();
        this.anchorRect.bottom = this.anchorRect.top + anchor.getHeight();
    }

    /**
     * @param params The view measured size.
     * @param rect   Margin or padding of the view.
     */
    public final Pair3<Rect, Rect> place(View anchor, View view, Pair3<Integer, Integer> params, Rect rect) {
        // These getClass calls act as null checks before any state is touched.
        anchor.getClass();
        view.getClass();
        // computePosition reads anchorRect, so this call must come first.
        computeAnchorRect(anchor);
        computePosition(anchor, view, params, rect);
        return new Pair3<>(this.anchorRect, this.resultRect);
    }

    public final void setRtlOffset(int rtlOffset) {
        this.rtlOffset = rtlOffset;
    }

    public final void setOffset(int x, int y) {
        Point point = this.offset;
        // The Point is created lazily and then reused, so later calls only overwrite its
        // coordinates.
        if (point == null) {
            point = new Point();
            this.offset = point;
        }
        point.x = x;
        point.y = y;
    }

    public final int getOffsetY() {
        return this.offsetY;
    }
}
