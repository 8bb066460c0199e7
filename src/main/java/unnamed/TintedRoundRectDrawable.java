/*
 * Draws an anti-aliased rounded rectangle filled with a color that depends on state, with an
 * optional tint and an optional border inset. Bounds changes, corner-radius changes and border
 * settings all go through updateBounds, which keeps the float drawing rectangle and the integer
 * outline rectangle in step. A state change recomputes the fill color and the tint filter. draw
 * applies the tint only while no explicit color filter is set on the paint.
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

public class TintedRoundRectDrawable extends Drawable {
    public boolean borderEnabled = false;
    public boolean borderInside = true;
    public float borderWidth;
    public float cornerRadius;
    public ColorStateList fillColor;
    public final Paint paint;
    public final RectF bounds;
    public final Rect outlineRect;

    /**
     * Rebuilt by setTintList, setTintMode and onStateChange, and null whenever the tint list or
     * the tint mode is null.
     */
    public PorterDuffColorFilter tintFilter;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    public TintedRoundRectDrawable(ColorStateList fillColor, float cornerRadius) {
        this.cornerRadius = cornerRadius;
        // The paint must exist before updateFillColor below sets its color. The rectangles get
        // their real values later, through onBoundsChange.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        updateFillColor(fillColor);
        this.bounds = new RectF();
        this.outlineRect = new Rect();
    }

    public void setCornerRadius(float cornerRadius) {
        if (cornerRadius == this.cornerRadius) {
            return;
        }
        this.cornerRadius = cornerRadius;
        updateBounds(null);
        invalidateSelf();
    }

    public float getCornerRadius() {
        return this.cornerRadius;
    }

    public final void updateBounds(Rect bounds) {
        if (bounds == null) {
            // A null argument means the drawable's current bounds; the radius and border setters
            // pass null.
            bounds = getBounds();
        }
        this.bounds.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        this.outlineRect.set(bounds);
        if (this.borderEnabled) {
            float shadowMargin = ShadowDrawable.scaledOffset(this.borderWidth, this.cornerRadius, this.borderInside);
            float padding = ShadowDrawable.offsetForEdge(this.borderWidth, this.cornerRadius, this.borderInside);
            // Rect.inset moves the left and right edges by the first value and the top and bottom
            // edges by the second, each rounded up: a padding of 2.3 insets each side by 3 pixels.
            // The drawn rectangle then copies these integer edges.
            this.outlineRect.inset((int) Math.ceil(padding), (int) Math.ceil(shadowMargin));
            this.bounds.set(this.outlineRect);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        boolean hasTint = false;
        Paint paint = this.paint;
        // A color filter set through setColorFilter takes precedence. The tint filter is set only
        // for this draw and cleared afterwards, so it never stays on the paint.
        if (this.tintFilter != null && paint.getColorFilter() == null) {
            paint.setColorFilter(this.tintFilter);
            hasTint = true;
        }
        canvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, paint);
        if (hasTint) {
            paint.setColorFilter(null);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    public void setFillColor(ColorStateList colorStateList) {
        updateFillColor(colorStateList);
        invalidateSelf();
    }

    public ColorStateList getFillColor() {
        return this.fillColor;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public boolean onStateChange(int[] state) {
        boolean invalidatePaint = false;
        // fillColor is never null here, because updateFillColor replaces null with a list holding
        // color 0.
        int newColor = this.fillColor.getColorForState(state, this.fillColor.getDefaultColor());
        if (newColor != this.paint.getColor()) {
            invalidatePaint = true;
        }
        if (invalidatePaint) {
            this.paint.setColor(newColor);
        }
        // When both a tint list and a tint mode are present, the filter is rebuilt and true is
        // returned even if the fill color did not change.
        if (this.tintList == null || this.tintMode == null) {
            return invalidatePaint;
        }
        this.tintFilter = createTintFilter(this.tintList, this.tintMode);
        return true;
    }

    @Override
    public boolean isStateful() {
        return (this.tintList != null && this.tintList.isStateful()) || ((this.fillColor != null && this.fillColor.isStateful()) || super.isStateful());
    }

    @Override
    public void setTintList(ColorStateList tint) {
        this.tintList = tint;
        this.tintFilter = createTintFilter(this.tintList, this.tintMode);
        invalidateSelf();
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        this.tintFilter = createTintFilter(this.tintList, this.tintMode);
        invalidateSelf();
    }

    public void setBorder(float borderWidth, boolean draw, boolean insideBorder) {
        // Returning early when nothing has changed skips recomputing the bounds and the redraw.
        if (borderWidth == this.borderWidth && this.borderEnabled == draw && this.borderInside == insideBorder) {
            return;
        }
        this.borderWidth = borderWidth;
        this.borderEnabled = draw;
        this.borderInside = insideBorder;
        updateBounds(null);
        invalidateSelf();
    }

    public float getBorderWidth() {
        return this.borderWidth;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void getOutline(Outline outline) {
        // Uses the integer outline rectangle, so with a border enabled the outline follows the
        // inset edges.
        outline.setRoundRect(this.outlineRect, this.cornerRadius);
    }

    public final void updateFillColor(ColorStateList newFillColor) {
        if (newFillColor == null) {
            // A null list becomes one that gives color 0 for every state, so later lookups need no
            // null check.
            newFillColor = ColorStateList.valueOf(0);
        }
        this.fillColor = newFillColor;
        this.paint.setColor(this.fillColor.getColorForState(getState(), this.fillColor.getDefaultColor()));
    }

    public final PorterDuffColorFilter createTintFilter(ColorStateList tint, PorterDuff.Mode tintMode) {
        if (tint == null || tintMode == null) {
            return null;
        }
        // Takes the tint for the state from getState() rather than from a parameter, falling back
        // to 0 when the list has no entry for that state.
        return new PorterDuffColorFilter(tint.getColorForState(getState(), 0), tintMode);
    }
}
