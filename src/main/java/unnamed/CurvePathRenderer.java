/*
 * Draws a smoothed line through a list of points on an Android Canvas, with an optional gradient
 * area beneath it. drawLayer runs drawCurve first. drawCurve rebuilds linePath only when a key
 * made from the bounds, getRevision() and smoothing changes, and stores that key in cacheKey.
 * drawFill then copies linePath into fillPath, closes it down to the bottom of the bounds and
 * paints it with the shader paint from obtainGradientPaint. The line path, the fill path and the
 * gradient are each cached under their own key, so a draw with unchanged inputs reuses its paths
 * and shader.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CurvePathRenderer extends MultiPointHandler {
    /**
     * Last dash effect applied to the paint; null when dashLength is zero or negative.
     */
    public DashPathEffect dashEffect;
    /**
     * Key of the geometry now held in linePath; null until the first drawCurve, and drawFill draws
     * nothing while it is null.
     */
    public Integer cacheKey;
    /**
     * dashLength value seen by the previous updateDashEffect call, so the effect is rebuilt only
     * when the length changes.
     */
    public float lastDashLength;
    /**
     * Read only by createPaint, so it affects the paint that method builds.
     */
    public int lineColor = 0xFFFF6743;
    /**
     * Fill paint created lazily by obtainGradientPaint and reused; its shader is replaced when the
     * gradient key changes.
     */
    public Paint gradientPaint;
    public float dashLength;
    public LinearGradient gradient;
    /**
     * cacheKey value that fillPath was last built for; a match lets drawFill skip rebuilding the
     * fill outline.
     */
    public Integer lastDrawKey;
    /**
     * Top colour of the fill gradient; when both gradient colours are 0 no fill is drawn.
     */
    public int gradientStartColor = 0x26FFA45D;
    public int gradientEndColor = 0x00FFA45D;
    /**
     * Hash of bounds and both gradient colours that the current shader was built for; starts at 0.
     */
    public int gradientKey;
    /**
     * Fraction of the neighbouring points' span used to offset the Bézier control points; 0 puts
     * each control point on a segment end, giving straight segments.
     */
    public float smoothing = 0.1f;
    /**
     * Smoothed curve through the mapped points, rebuilt in drawCurve only when its key changes.
     */
    public final Path linePath = new Path();
    /**
     * Closed area under linePath, derived from it in drawFill.
     */
    public final Path fillPath = new Path();
    public float strokeWidth;

    /**
     * Returns the fill paint with a vertical gradient over the current bounds, or null when both
     * gradient colours are 0 so drawFill skips the fill. The paint is created once; the
     * LinearGradient is rebuilt only when the hash of bounds, start colour and end colour differs
     * from gradientKey.
     */
    public final Paint obtainGradientPaint() {
        boolean isDark_ = this.gradientStartColor == 0 && this.gradientEndColor == 0;
        if (!isDark_) {
            CurvePathRenderer this_ = this;
            RectF area = this_.getBounds();
            Paint paint_ = this.gradientPaint;
            if (paint_ == null) {
                int color_ = 0xFFFF0000;
                Paint it = new Paint();
                it.setAntiAlias(true);
                it.setDither(true);
                it.setStyle(Paint.Style.FILL);
                it.setColor(color_);
                paint_ = it;
                this_.gradientPaint = it;
            }
            this_ = this;
            // Integer.valueOf(x).hashCode() is x itself, so the key is (boundsHash * 31 + start) *
            // 31 + end; for example bounds hash 5, start 2 and end 3 give (5 * 31 + 2) * 31 + 3 =
            // 4870.
            int bounds_ = area.hashCode();
            int key_ = bounds_ * 31 + Integer.valueOf(this_.gradientStartColor).hashCode();
            key_ *= 31;
            key_ += Integer.valueOf(this_.gradientEndColor).hashCode();

            if (key_ != this_.gradientKey) {
                // The gradient runs from the top to the bottom of the bounds at x 0, and CLAMP
                // holds the end colours beyond them, so only the vertical extent matters.
                this_.gradient = new LinearGradient(0f, area.top, 0f, area.bottom,
                        new int[]{
                                this_.gradientStartColor, this_.gradientEndColor
                        }, null, Shader.TileMode.CLAMP);
                paint_.setShader((Shader)this_.gradient);
            }

            this_.gradientKey = key_;
            return paint_;
        } else {
            return null;
        }
    }

    /**
     * Needs drawCurve to have run first, since it reads cacheKey and copies linePath; with no key
     * or no paint it draws nothing. The outline is rebuilt only when cacheKey differs from
     * lastDrawKey.
     */
    public final void drawFill(Canvas canvas, List<? extends PointF> positions) {
        if (positions.isEmpty()) {
            return;
        }
        CurvePathRenderer this_ = this;
        Integer cacheKey = this_.cacheKey;
        if (cacheKey != null) {
            int k = cacheKey;
            Paint paint = this.obtainGradientPaint();
            if (paint != null) {
                if (!(this.lastDrawKey != null && this.lastDrawKey == k)) {
                    CurvePathRenderer c = this;
                    c.lastDrawKey = cacheKey;
                    RectF area = c.getBounds();
                    // Starts from the curve, then drops from the last point's x to the bottom edge
                    // and runs back along it to the first point's x, enclosing the area under the
                    // line.
                    c.fillPath.set(c.linePath);
                    c = this;
                    // Only the x of each end point is used; its y is replaced by area.bottom.
                    PointF last = positions.get(positions.size() - 1);
                    PointF start = c.mapToValues(area, last);
                    c.fillPath.lineTo(start.x, area.bottom);
                    c = this;
                    PointF first = positions.get(0);
                    PointF end = c.mapToValues(area, first);
                    c.fillPath.lineTo(end.x, area.bottom);
                    // close() joins the bottom corner back to the curve's first point, where
                    // linePath's contour began.
                    c.fillPath.close();
                }

                // drawLayer calls this after drawCurve, so the fill is painted over the stroke.
                canvas.drawPath((Path)this.fillPath, paint);
            }
        }
    }

    /**
     * Rebuilds the dash effect only when dashLength differs from the value seen last time, and a
     * length of 0 or less removes any path effect. Both fields start at 0, so no dash is set until
     * a positive length is given. For example, dashLength 8 gives 8 units drawn, then 8 units
     * skipped, with phase 0.
     */
    public final void updateDashEffect() {
        boolean update = Intrinsics.equalsBoxedFloat(this.dashLength, this.lastDashLength);
        CurvePathRenderer this_ = this;
        if (!update) {
            if (this_.dashLength <= 0f) {
                this_.dashEffect = null;
                this_.getPaint().setPathEffect(null);
            } else {
                float d = this_.dashLength;
                DashPathEffect dash = new DashPathEffect(new float[]{d, d}, 0f);
                this_.dashEffect = dash;
                this_.getPaint().setPathEffect(dash);
            }
        }

        this_.lastDashLength = this_.dashLength;
    }

    /**
     * Draws the smoothed line, rebuilding linePath only when the key from bounds, getRevision()
     * and smoothing changes. The point list isn't part of the key, so changed points are re-traced
     * only when getRevision() changes too.
     */
    public final void drawCurve(Canvas canvas, List<? extends PointF> positions) {
        CurvePathRenderer this_ = this;
        RectF area = this_.getBounds();
        int item = area.hashCode();
        int key = item * 31;
        key += Integer.valueOf(this_.getRevision()).hashCode();
        // floatToIntBits gives smoothing an exact int form for the hash, so key = (boundsHash * 31
        // + revision) * 31 + smoothingBits.
        key = key * 31 + Integer.valueOf(Float.floatToIntBits(this_.smoothing)).hashCode();
        Integer cacheKey = this_.cacheKey;
        if (cacheKey == null || key != cacheKey) {
            // Smoothed path: each segment is a cubic whose control points follow the neighbouring points.
            Path path = this_.linePath;
            int size = positions.size();
            float p = this_.smoothing;
            path.reset();
            // NaN marks a point not yet mapped. The current, previous and prevPrev points are read
            // from the list only on the first pass. After that they are shifted forward from the
            // previous iteration, so each later point is mapped once, as the next point.
            float pointX_ = Float.NaN;
            float pointY_ = Float.NaN;
            float prevPrevX_ = Float.NaN;
            float prevY_ = Float.NaN;
            float prevPrevY_ = Float.NaN;
            int index_ = 0;
            float prevX_ = Float.NaN;

            while (index_ < size) {
                if (Float.isNaN(pointX_)) {
                    PointF start = this_.mapToValues(area, positions.get(index_));
                    pointX_ = start.x;
                    pointY_ = start.y;
                }

                float prevY;
                float prevX;
                if (Float.isNaN(prevX_)) {
                    if (index_ > 0) {
                        PointF prev = this_.mapToValues(area, positions.get(index_ - 1));
                        prevX = prev.x;
                        prevY = prev.y;
                    } else {
                        // The first point has no predecessor, so the point itself is used as its
                        // predecessor.
                        prevX = pointX_;
                        prevY = pointY_;
                    }
                } else {
                    prevX = prevX_;
                    prevY = prevY_;
                }

                if (Float.isNaN(prevPrevX_)) {
                    if (index_ > 1) {
                        PointF prevPrev = this_.mapToValues(area, positions.get(index_ - 2));
                        prevPrevX_ = prevPrev.x;
                        prevPrevY_ = prevPrev.y;
                    } else {
                        prevPrevX_ = prevX;
                        prevPrevY_ = prevY;
                    }
                }

                float nextY;
                float nextX;
                // At the last point the point itself is used as its successor, so the end tangent
                // depends only on the previous point.
                if (index_ < size - 1) {
                    PointF next = this_.mapToValues(area, positions.get(index_ + 1));
                    nextX = next.x;
                    nextY = next.y;
                } else {
                    nextX = pointX_;
                    nextY = pointY_;
                }

                // The first point only starts the contour; each later point gets a cubic from the
                // previous point.
                if (index_ == 0) {
                    path.moveTo(pointX_, pointY_);
                } else {
                    // First control = prev + p * (point - prevPrev), second = point - p * (next -
                    // prev). Example with p 0.1, prevPrev (0,0), prev (10,10), point (20,0), next
                    // (30,10): first control (12,10), second (18,0).
                    float controlX_ = pointX_ - prevPrevX_;
                    controlX_ *= p;
                    controlX_ += prevX;
                    float controlY_ = pointY_ - prevPrevY_;
                    controlY_ *= p;
                    controlY_ += prevY;
                    float endControlX_ = nextX - prevX;
                    endControlX_ *= p;
                    endControlX_ = pointX_ - endControlX_;
                    float endControlY_ = nextY - prevY;
                    endControlY_ *= p;
                    endControlY_ = pointY_ - endControlY_;
                    path.cubicTo(controlX_, controlY_, endControlX_, endControlY_, pointX_, pointY_);
                }

                // Shift the window by one point: current becomes previous, previous becomes
                // prevPrev, and the already mapped next point becomes current.
                ++index_;
                prevX_ = pointX_;
                prevY_ = pointY_;
                prevPrevX_ = prevX;
                prevPrevY_ = prevY;
                pointX_ = nextX;
                pointY_ = nextY;
            }
        }

        // Stored even when nothing was rebuilt; drawFill relies on it.
        this_.cacheKey = key;
        // Width and dash are applied on every draw, so setter changes show on the next frame
        // without touching the path cache.
        this_.getPaint().setStrokeWidth(this_.strokeWidth);
        this_.updateDashEffect();
        canvas.drawPath(this_.linePath, this_.getPaint());
    }

    @Override
    public void drawLayer(Canvas canvas, int index) {
        // The curve is drawn before the fill, which needs the cacheKey and linePath that drawCurve
        // leaves behind; a null point list draws nothing.
        List<? extends PointF> points = this.getPoints();
        if (points != null) {
            this.drawCurve(canvas, points);
            this.drawFill(canvas, points);
        }
    }

    @Override
    public Paint createPaint() {
        // Stroke paint for the line; drawCurve sets its width and dash on each draw.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(this.lineColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        return paint;
    }

    public final void setGradientStartColor(int gradientStartColor) {
        this.gradientStartColor = gradientStartColor;
    }

    public final void setSmoothing(float smoothing) {
        this.smoothing = smoothing;
    }

    public final void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public final void setDashLength(float dashLength) {
        this.dashLength = dashLength;
    }

    public final void setStrokeWidth(float value) {
        this.strokeWidth = value;
    }

    public final void setGradientEndColor(int gradientEndColor) {
        this.gradientEndColor = gradientEndColor;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    public CurvePathRenderer() {
        // Default width is 2 * xdpi + 0.5, read from the shared DisplayProperties instance.
        this.strokeWidth = 2.0f * DisplayProperties.Companion.getInstance().getXdpi() + 0.5f;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public static final Companion Companion = new Companion(null);
}
