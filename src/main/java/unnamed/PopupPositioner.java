/*
 * Computes where a popup should sit relative to an anchor view, in screen or window coordinates.
 * calculate first fills anchorRect from the anchor's location, or collapses it to a point when an
 * offset is set. It then sizes the popup, aligns it against that rect (mirrored for RTL), applies
 * offsets, gap and center adjustment, and clamps x between the start and end margins. Both
 * rectangles are fields reused on every call, so the returned pair holds live objects that the
 * next calculate overwrites.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import core.kit.CoreApp;

public final class PopupPositioner {
    /**
     * Start margin on x; when null, defaultMargin is used instead.
     */
    public Integer minMargin;

    public int offsetY;

    /**
     * End margin used to derive the largest allowed x; when null, defaultMargin is used instead.
     */
    public Integer maxMargin;

    public Point offset;

    public int gap;

    public boolean useWindowLocation;

    /**
     * When nonzero, nudges the popup by this many px toward the horizontal center of the screen.
     */
    public int centerAdjust;

    public boolean forceMeasure;

    public int offsetX;

    public boolean useLayoutParams;

    public Easing horizontalAlign = Alignment.CENTER;
    public Easing verticalAlign = Alignment.START;
    /**
     * 16 dp converted to px and rounded to nearest; for example, density 2.625 gives 42.5, which
     * truncates to 42.
     */
    public Integer defaultMargin =
            (int) (16.0F * DisplayProperties.Companion.getOrCreate().getDensity() + 0.5F);

    public final Rect anchorRect = new Rect();

    public final Rect popupRect = new Rect();

    // Kotlin default-arguments bridge for calculate(): bit 4 drops popupSize, bit 8 drops padding.
    public static kotlin.Pair calculate$default(PopupPositioner positioner, View anchor, View popup,
            kotlin.Pair popupSize, Rect padding, int mask, Object marker) {
        // Dropping an argument passes null, so calculate falls back to measuring the popup and
        // applies no padding.
        return positioner.calculate(anchor, popup, (mask & 4) != 0 ? null : popupSize,
                (mask & 8) != 0 ? null : padding);
    }

    public final void setUseLayoutParams(boolean useLayoutParams) {
        this.useLayoutParams = useLayoutParams;
    }

    public final Easing getVerticalAlign() {
        return verticalAlign;
    }

    public final void setDefaultMargin(Integer defaultMargin) {
        this.defaultMargin = defaultMargin;
    }

    public final void setGap(int gap) {
        this.gap = gap;
    }

    public final void setOffset(int x, int y) {
        // The Point is created on first use and then reused.
        Point offset = this.offset;
        if (offset == null) {
            offset = new Point();
            this.offset = offset;
        }
        offset.x = x;
        offset.y = y;
    }

    public final int getOffsetY() {
        return offsetY;
    }

    public final void setForceMeasure(boolean forceMeasure) {
        this.forceMeasure = forceMeasure;
    }

    /**
     * Computes the anchor and popup rectangles and returns them as a pair (anchor, popup).
     */
    public final kotlin.Pair<Rect, Rect> calculate(View anchor, View popup, kotlin.Pair<Integer, Integer> popupSize,
            Rect padding) {
        // The anchor must be computed first, because computePopupRect reads anchorRect.
        computeAnchorRect(anchor);
        computePopupRect(anchor, popup, popupSize, padding);
        return new kotlin.Pair<>(anchorRect, popupRect);
    }

    public final void computeAnchorRect(View anchor) {
        this.anchorRect.setEmpty();
        int[] location = new int[2];
        if (useWindowLocation) {
            // Window coordinates suit a popup placed inside the same window; screen coordinates
            // include the window's own position.
            anchor.getLocationInWindow(location);
        } else {
            anchor.getLocationOnScreen(location);
        }
        Rect anchorRect = this.anchorRect;
        int left = location[0];
        anchorRect.left = left;
        int top = anchorRect.top = location[1];
        Point offset = this.offset;
        if (offset != null) {
            // A fixed point inside the anchor collapses the anchor rect to that point
            int pointX = anchorRect.left = left + offset.x;
            int pointY = anchorRect.top = top + offset.y;
            anchorRect.right = pointX;
            anchorRect.bottom = pointY;
            return;
        }
        anchorRect.right = left + anchor.getWidth();
        anchorRect.bottom = anchorRect.top + anchor.getHeight();
    }

    public final void setVerticalAlign(Easing verticalAlign) {
        this.verticalAlign = verticalAlign;
    }

    public final void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public final void setUseWindowLocation(boolean useWindowLocation) {
        this.useWindowLocation = useWindowLocation;
    }

    public final void computePopupRect(View anchor, View popup, kotlin.Pair<Integer, Integer> popupSize, Rect padding) {
        this.popupRect.setEmpty();
        int popupWidth;
        int popupHeight;
        if (popupSize != null) {
            popupWidth = popupSize.getFirst().intValue();
            popupHeight = popupSize.getSecond().intValue();
        } else {
            boolean forceMeasure = this.forceMeasure;
            boolean useLayoutParams = this.useLayoutParams;
            // Size sources in order: an explicit popupSize, then the current laid-out size unless
            // forceMeasure is set, then positive layout-params sizes if enabled, and finally an
            // unconstrained measure.
            if (!forceMeasure && popup.getWidth() > 0 && popup.getHeight() > 0) {
                popupWidth = popup.getWidth();
                popupHeight = popup.getHeight();
            } else {
                ViewGroup.LayoutParams layoutParams;
                // MATCH_PARENT and WRAP_CONTENT are negative, so only fixed layout sizes skip
                // measuring.
                if (!useLayoutParams || (layoutParams = popup.getLayoutParams()) == null
                        || (popupWidth = layoutParams.width) <= 0
                        || (popupHeight = layoutParams.height) <= 0) {
                    // UNSPECIFIED specs, so the popup reports the size it wants with no
                    // limit.
                    popup.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    popupWidth = popup.getMeasuredWidth();
                    popupHeight = popup.getMeasuredHeight();
                }
            }
        }
        if (padding != null) {
            // Padding is removed so alignment uses the content size, and it is added back around
            // the final rect below.
            popupWidth -= padding.left + padding.right;
            popupHeight -= padding.top + padding.bottom;
        }
        boolean rtl = ViewUtils2.isRtl(anchor);
        Easing horizontalAlign = this.horizontalAlign;
        // Under RTL the horizontal alignment is mirrored, so a start alignment follows the reading
        // direction.
        Easing horizontal = rtl ? horizontalAlign.reverse() : horizontalAlign;
        Rect anchorRect = this.anchorRect;
        int alignedX = horizontal.lerpInt(anchorRect.left, anchorRect.right, popupWidth);
        Easing verticalAlign = this.verticalAlign;
        int alignedY = verticalAlign.lerpInt(this.anchorRect.top, this.anchorRect.bottom, popupHeight);
        int x = alignedX + offsetX;
        int y = alignedY + this.offsetY;
        int gap = this.gap;
        if (gap != 0) {
            // The gap pushes away in the reading direction: rightward for LTR and leftward for
            // RTL.
            x += rtl ? -gap : gap;
        }
        int screenWidth = AppInfoUtils.getScreenWidth(CoreApp.Companion.getInstance());
        int centerAdjust = this.centerAdjust;
        if (centerAdjust != 0) {
            // Shift towards the screen center depending on which half the popup center lies in
            x += (popupWidth >> 1) + x >= screenWidth >> 1 ? -centerAdjust : centerAdjust;
        }
        Integer startBound = this.minMargin;
        if (startBound == null) {
            startBound = defaultMargin;
        }
        Integer endMargin = this.maxMargin;
        if (endMargin == null) {
            endMargin = defaultMargin;
        }
        Integer maxX;
        if (endMargin != null) {
            // The largest x that keeps the popup's right edge endMargin px inside the screen.
            maxX = screenWidth - popupWidth - endMargin.intValue();
        } else {
            maxX = null;
        }
        // When the popup is too wide for both margins, the start margin wins; for example, 1080 -
        // 1000 - 42 = 38 is raised to 42.
        if (maxX != null && startBound != null && maxX < startBound) {
            maxX = startBound;
        }
        // The start bound is tested first, so a popup can only be pushed left when it is not
        // already left of the start bound.
        if (startBound != null && x < startBound.intValue()) {
            x = startBound;
        } else if (maxX != null && x > maxX.intValue()) {
            x = maxX;
        }
        Rect popupRect = this.popupRect;
        popupRect.left = x;
        popupRect.top = y;
        int right = popupRect.right = popupWidth + x;
        int bottom = popupRect.bottom = popupHeight + y;
        if (padding != null) {
            popupRect.left = x - padding.left;
            popupRect.top = y - padding.top;
            popupRect.right = right + padding.right;
            popupRect.bottom = bottom + padding.bottom;
        }
    }

    public final void setHorizontalAlign(Easing horizontalAlign) {
        this.horizontalAlign = horizontalAlign;
    }

    public final Easing getHorizontalAlign() {
        return horizontalAlign;
    }

    public final void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }
}
