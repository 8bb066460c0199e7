/*
 * Draws an anti-aliased rounded rectangle filled from a state-dependent color list, optionally
 * tinted by a PorterDuff filter, and reports the same shape as its outline. The drawn rectangle
 * and the outline rectangle are recomputed from the bounds whenever the bounds, corner radius or
 * shadow parameters change. State changes re-pick the fill color and rebuild the tint filter.
 */
package unnamed;

import android.graphics.PixelFormat;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RoundRectDrawable extends Drawable {
    public float cornerRadius;
    public final Paint paint;
    /**
     * Rectangle used by draw; boundsRect below feeds getOutline, and updateBounds keeps the two in
     * step.
     */
    public final RectF boundsF;
    public final Rect boundsRect;
    public float shadowSize;
    public boolean compatPadding = false;
    public boolean preventCornerOverlap = true;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    /**
     * Derived from tintList and tintMode by createTintFilter; null when either is null.
     */
    public PorterDuffColorFilter tintFilter;
    public ColorStateList fillColor;

    public RoundRectDrawable(ColorStateList backgroundColor, float radius) {
        this.cornerRadius = radius;
        // The paint must exist before setBackground, which sets its color; both rectangles stay
        // empty until bounds are applied.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        this.setBackground(backgroundColor);
        this.boundsF = new RectF();
        this.boundsRect = new Rect();
    }

    public void setCornerRadius(float radius) {
        if (radius != this.cornerRadius) {
            this.cornerRadius = radius;
            // Null makes updateBounds reuse the current getBounds.
            this.updateBounds((Rect) null);
            this.invalidateSelf();
        }
    }

    public float getCornerRadius() {
        return this.cornerRadius;
    }

    public final void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = this.getBounds();
        }

        this.boundsF.set((float) bounds.left, (float) bounds.top, (float) bounds.right, (float) bounds.bottom);
        this.boundsRect.set(bounds);
        if (this.compatPadding) {
            float vOffset = CornerDrawable.adjustForCornerScaled(this.shadowSize, this.cornerRadius, this.preventCornerOverlap);
            float hOffset = CornerDrawable.adjustForCorner(this.shadowSize, this.cornerRadius, this.preventCornerOverlap);
            // Offsets are rounded up to whole pixels, e.g. a horizontal offset of 2.3 and a
            // vertical one of 3.1 inset each side by 3 and 4; boundsF is then reset from the
            // snapped integer rectangle.
            this.boundsRect.inset((int) Math.ceil(hOffset), (int) Math.ceil(vOffset));
            this.boundsF.set(this.boundsRect);
        }

    }

    public void draw(Canvas canvas) {
        Paint paint = this.paint;
        boolean clearColorFilter = false;
        // The tint applies only when no explicit color filter is set on the paint, and is removed
        // after drawing so it never stays on the paint.
        if (this.tintFilter != null && paint.getColorFilter() == null) {
            paint.setColorFilter(this.tintFilter);
            clearColorFilter = true;
        }

        RectF rect = this.boundsF;
        float radius = this.cornerRadius;
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (clearColorFilter) {
            paint.setColorFilter((ColorFilter) null);
        }

    }

    public final void setBackground(ColorStateList color) {
        // A null list becomes a single transparent color, so fillColor is never null afterwards.
        if (color == null) {
            color = ColorStateList.valueOf(0);
        }

        this.fillColor = color;
        this.paint.setColor(this.fillColor.getColorForState(this.getState(), this.fillColor.getDefaultColor()));
    }

    public final PorterDuffColorFilter createTintFilter(ColorStateList tint, PorterDuff.Mode tintMode) {
        if (tint != null && tintMode != null) {
            // Unlike the fill, a tint with no entry for the current state falls back to
            // transparent (0), not to its default color.
            int colorForState = tint.getColorForState(this.getState(), 0);
            return new PorterDuffColorFilter(colorForState, tintMode);
        } else {
            return null;
        }
    }

    public int getOpacity() {
        // Always reports translucent, whatever the colors.
        return PixelFormat.TRANSLUCENT;
    }

    public void getOutline(Outline outline) {
        outline.setRoundRect(this.boundsRect, this.cornerRadius);
    }

    public void setFillColor(ColorStateList tint) {
        this.setBackground(tint);
        this.invalidateSelf();
    }

    /**
     * Stateful when either the tint or the fill list varies by state, or the base class says so.
     */
    public boolean isStateful() {
        ColorStateList tintList = this.tintList;
        if (tintList != null && tintList.isStateful()) {
            return true;
        } else {
            tintList = this.fillColor;
            return (tintList != null && tintList.isStateful()) || super.isStateful();
        }
    }

    public ColorStateList getFillColor() {
        return this.fillColor;
    }

    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.updateBounds(bounds);
    }

    /**
     * Returns true when the fill color changed or a tint filter was rebuilt; the filter is rebuilt
     * on every state change while both tintList and tintMode are set, even if its color is
     * unchanged.
     */
    public boolean onStateChange(int[] state) {
        ColorStateList tintList = this.fillColor;
        int newColor = tintList.getColorForState(state, tintList.getDefaultColor());
        boolean result = newColor != this.paint.getColor();
        if (result) {
            this.paint.setColor(newColor);
        }

        tintList = this.tintList;
        if (tintList != null) {
            PorterDuff.Mode mode = this.tintMode;
            if (mode != null) {
                this.tintFilter = this.createTintFilter(tintList, mode);
                result = true;
            }
        }

        return result;
    }

    /**
     * Paint.setColor also sets alpha, so a later fill color change through setBackground or
     * onStateChange replaces this value.
     */
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    public void setTintList(ColorStateList tint) {
        this.tintList = tint;
        this.tintFilter = this.createTintFilter(this.tintList, this.tintMode);
        this.invalidateSelf();
    }

    public void setTintMode(PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        this.tintFilter = this.createTintFilter(this.tintList, this.tintMode);
        this.invalidateSelf();
    }

    /**
     * Bounds are recomputed and a redraw requested only when at least one of the three values
     * differs.
     */
    public void setShadowParams(float shadowSize, boolean addPaddingForCorners, boolean preventCornerOverlap) {
        if (shadowSize != this.shadowSize || this.compatPadding != addPaddingForCorners || this.preventCornerOverlap != preventCornerOverlap) {
            this.shadowSize = shadowSize;
            this.compatPadding = addPaddingForCorners;
            this.preventCornerOverlap = preventCornerOverlap;
            this.updateBounds((Rect) null);
            this.invalidateSelf();
        }

    }

    public float getShadowSize() {
        return this.shadowSize;
    }
}
