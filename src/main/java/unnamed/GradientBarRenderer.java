/*
 * Draws a bar chart layer. Each point is mapped into the chart area and becomes a rectangle
 * barWidth wide, running from the point down to the area's bottom. The rectangle is filled with a
 * vertical gradient from startColor at the area's top to endColor at its bottom. When strokeWidth
 * is positive and strokeColor is non-zero, a second pass outlines the same rectangles in a solid
 * colour. The gradient is cached and rebuilt only when the area or the colours change, and a
 * non-zero inset narrows the area on both sides.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GradientBarRenderer extends MultiPointHandler {

	public static final Companion COMPANION = new Companion(null);

	/**
	 * Rounded to the nearest pixel: with an xdpi factor of 2.0, 32*2.0+0.5 = 64.5, which truncates
	 * to 64.
	 */
	public int barWidth =
			(int) (32 * AppSettings.Companion.getInstance().xdpi() + 0.5F);
	public float inset;

	/**
	 * Same RGB as endColor but with alpha 0x26 against 0x00, so bars fade to transparent toward
	 * the bottom.
	 */
	public int startColor = 0x26FFA45D;

	public int endColor = 0x00FFA45D;

	/**
	 * Hash of the chart area and both colours taken when gradient was last built.
	 */
	public int cachedKey;

	public LinearGradient gradient;
	public final RectF insetRect = new RectF();
	public final RectF barRect = new RectF();
	public int strokeColor;
	public int strokeWidth;

	@Override
	public Paint createPaint() {
		Paint paint = super.createPaint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setDither(true);

		float density = 2 * AppSettings.Companion.getInstance().xdpi();
		paint.setStrokeWidth(0.5F + density);
		return paint;
	}

	public final void setStartColor(int startColor) {
		this.startColor = startColor;
	}

	public final void setEndColor(int endColor) {
		this.endColor = endColor;
	}

	@Override
	public RectF getChartArea2() {
		RectF rect = super.getChartArea2();
		if (inset == 0.0F) {
			return rect;
		}

		// The shared insetRect is returned, so it changes on the next call and callers must not
		// keep it.
		insetRect.set(rect);
		insetRect.left += inset;
		insetRect.right -= inset;
		return insetRect;
	}

	public final void setInset(float inset) {
		this.inset = inset;
	}

	@Override
	public void drawLayer(Canvas canvas, int index) {
		List<PointF> points = getPoints();
		if (points == null) {
			return;
		}
		LinearGradient gradient = createGradient();
		if (this.gradient == null) {
			return;
		}
		RectF chartArea = getChartArea2();
		// Half the bar width: a 64-pixel bar at x=100 spans 68 to 132.
		float base = barWidth / 2.0F;

		getPaint().setStrokeWidth(0.0F);
		getPaint().setColor(0xff000000);
		getPaint().setStyle(Paint.Style.FILL);
		// Opaque black leaves the shader's own alpha untouched while the shader supplies the
		// colour.
		getPaint().setShader(gradient);

		for (PointF point : points) {
			point = mapToValues(chartArea, point);
			barRect.left = point.x - base;
			barRect.top = point.y;
			barRect.right = point.x + base;
			barRect.bottom = chartArea.bottom;

			canvas.drawRect(barRect, getPaint());
		}

		if (strokeWidth <= 0 || strokeColor == 0) {
			return;
		}

		getPaint().setStrokeWidth(strokeWidth);
		getPaint().setColor(strokeColor);
		getPaint().setStyle(Paint.Style.STROKE);
		// Cleared so the outline uses strokeColor instead of the gradient.
		getPaint().setShader(null);

		for (PointF point : points) {
			point = mapToValues(chartArea, point);
			barRect.left = point.x - base;
			barRect.top = point.y;
			barRect.right = point.x + base;
			barRect.bottom = chartArea.bottom;

			canvas.drawRect(barRect, getPaint());
		}
	}

	// Rebuilds the gradient only when the chart area or the colours change
	public final LinearGradient createGradient() {
		final RectF chartArea = getChartArea2();
		int key = chartArea.hashCode();
		// Folds in each colour as key*31 + hash, the usual mixing for composite hash codes.
		key = key * 0x1F + (Integer.hashCode(startColor));
		key = key * 0x1F + (Integer.hashCode(endColor));

		LinearGradient gradient = this.gradient;
		if (cachedKey == key && gradient != null) {
			return gradient;
		}

		int[] colors = new int[]{startColor, endColor};
		// Both x coordinates are 0, so colour varies only vertically; CLAMP holds the end colours
		// beyond the area.
		gradient = new LinearGradient(0.0F, chartArea.top, 0.0F, chartArea.bottom,
				colors, null, Shader.TileMode.CLAMP);
		this.cachedKey = key;
		this.gradient = gradient;
		return gradient;
	}

	public final void setBarWidth(int width) {
		this.barWidth = width;
	}

	public final int getBarWidth() {
		return barWidth;
	}

	public final void setStrokeColor(int strokeColor) {
		this.strokeColor = strokeColor;
	}

	public final int getStrokeColor() {
		return strokeColor;
	}

	public final void setStrokeWidth2(int strokeWidth) {
		this.strokeWidth = strokeWidth;
	}

	public final int getStrokeWidth() {
		return strokeWidth;
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public Companion() {
		}
	}
}
