/*
 * Draws a chart marker: a vertical dashed line at x = start and a stack of filled circles centred
 * at (start, end). drawContent draws the line when its layer id equals primaryColor and the
 * circles when it equals secondaryColor; getColorOrder supplies those two ids only when both are
 * set. hasView requires visibility and both coordinates. Sizes are in pixels, scaled by a unit
 * taken from the system display density, and the dash pattern is built lazily on first use.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DashedLineDrawable extends ChartDrawable2 {
    public static final Holder HOLDER = new Holder(null);
    public int secondaryColor;
    public Float start;
    public Float end;
    public int primaryColor;
    public int lineColor = -39101;
    /**
     * System density plus 0.5, kept as a float. At density 2.0 the unit is 2.5 px, so largeRadius
     * starts at 35, mediumRadius at 15 and smallRadius at 10.
     */
    public final float density = 1.0F * Resources.getSystem().getDisplayMetrics().density + 0.5F;
    public float lineWidth = density;
    /**
     * The circles are drawn from largest to smallest, each over the last. setRadius and
     * setStrokeWidth change only the small and medium radii, never this one.
     */
    public float largeRadius = 14.0F * density;
    public float mediumRadius = 6.0F * density;
    public float smallRadius = density * 4.0F;
    public int dotColor3 = -39101;
    public int dotColor2 = -1;
    public int dotColor1 = 436167744;
    /**
     * Built on the first getDashEffect call with LazyThreadSafetyMode.NONE, which does no
     * synchronisation, so the effect is meant to be reached from one thread.
     */
    public final Lazy dashEffect;
    public int visibility = View.VISIBLE;

    public static final class Holder {
        public Holder() {
        }

        public Holder(DefaultConstructorMarker marker) {
            this();
        }
    }

    public DashedLineDrawable() {
        Function0<DashPathEffect> factory = () -> createDashEffect(this);
        dashEffect = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, factory);
    }

    public static DashPathEffect createDashEffect(DashedLineDrawable dashedLineDrawable) {
        float density = dashedLineDrawable.density;
        // Dashes are 3 units long with 2-unit gaps. At a unit of 2.5 that is 7.5 px of line and 5
        // px of gap.
        float[] intervals = {3.0F * density, density * 2.0F};
        return new DashPathEffect(intervals, 0.0F);
    }

    /**
     * primaryColor and secondaryColor act as the layer ids that drawContent compares against i. Both
     * must be nonzero to replace the default selection.
     */
    @Override
    public int[] getColorOrder() {
        int primaryColor = this.primaryColor;
        // If only one of the two ids is set, the parent's order is returned unchanged.
        if (primaryColor != 0 && this.secondaryColor != 0) {
            return new int[]{primaryColor, this.secondaryColor};
        }
        return super.getColorOrder();
    }

    @Override
    public boolean hasView() {
        boolean superReady = super.hasView();
        // A null start or end also makes drawContent return early, so this check matches what
        // would actually be drawn.
        return superReady && this.visibility == View.VISIBLE && this.start != null && this.end != null;
    }

    @Override
    public void drawContent(Canvas canvas, int i) {
        // Throws NullPointerException for a null canvas before any field is read.
        canvas.getClass();
        Float start = this.start;
        if (start == null) {
            return;
        }
        float offset = start.floatValue();
        Float end = this.end;
        if (end == null) {
            return;
        }
        float scale = end.floatValue();
        RectF rectF = getChartArea2();
        // A lineColor of zero suppresses the line even on the primary layer.
        if (i == this.primaryColor && this.lineColor != 0) {
            // Both passes share getPaint, so every attribute each pass uses is set again rather
            // than carried over from earlier drawing.
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setStrokeWidth(this.lineWidth);
            getPaint().setPathEffect(getDashEffect());
            getPaint().setColor(this.lineColor);
            float f = rectF.top;
            // The line runs at x = start over the full height of the chart area.
            canvas.drawLine(offset, f, offset, rectF.bottom, getPaint());
        }
        // This is not an else: if primaryColor equals secondaryColor, one call draws both the line
        // and the circles.
        if (i == this.secondaryColor) {
            getPaint().setStyle(Paint.Style.FILL);
            getPaint().setStrokeWidth(0.0F);
            // Clears the dash effect left by the line pass, so the circles fill solid.
            getPaint().setPathEffect(null);
            // A zero colour skips only its own circle. With the defaults, the largest circle is
            // drawn first and the two smaller ones over it.
            if (this.dotColor1 != 0) {
                getPaint().setColor(this.dotColor1);
                canvas.drawCircle(offset, scale, this.largeRadius, getPaint());
            }
            if (this.dotColor2 != 0) {
                getPaint().setColor(this.dotColor2);
                canvas.drawCircle(offset, scale, this.mediumRadius, getPaint());
            }
            if (this.dotColor3 != 0) {
                getPaint().setColor(this.dotColor3);
                canvas.drawCircle(offset, scale, this.smallRadius, getPaint());
            }
        }
    }

    public final DashPathEffect getDashEffect() {
        return (DashPathEffect) this.dashEffect.getValue();
    }

    public final void setEndValue(Float f) {
        // A null end makes hasView false and turns drawContent into a no-op.
        this.end = f;
    }

    public final void setStartValue(Float f) {
        this.start = f;
    }

    public final void setDotColor2(int i) {
        this.dotColor2 = i;
    }

    public final void setDotColor3(int i) {
        this.dotColor3 = i;
    }

    public final void setDotColor1(int i) {
        this.dotColor1 = i;
    }

    /**
     * Sets the ring around the dot, in dp: the medium circle reaches that far beyond the small one.
     */
    public final void setStrokeWidth(int i) {
        // For example, with a unit of 2.5, smallRadius 10 and i = 2, mediumRadius becomes 10 + 5 =
        // 15.
        this.mediumRadius = this.smallRadius + i * this.density;
    }

    /**
     * Sets the dot's radius in dp and keeps the ring around it as wide as before.
     */
    public final void setRadius(int i) {
        // For example, with small 10 and medium 15 the ring is 5. setRadius(6) at a unit of 2.5
        // gives small 15 and medium 20.
        float ring = this.mediumRadius - this.smallRadius;
        this.smallRadius = i * this.density;
        this.mediumRadius = this.smallRadius + ring;
    }

    /**
     * Anything but View.VISIBLE hides the line and the dots.
     */
    public final void setVisibility(int i) {
        this.visibility = i;
    }

    public final void setLineColor(int i) {
        this.lineColor = i;
    }

    public final void setPrimaryColor(int i) {
        this.primaryColor = i;
    }

    public final void setSecondaryColor(int i) {
        this.secondaryColor = i;
    }
}
