/*
 * Drawable that paints an opaque white background and, in one shared colour, an optional solid
 * block on the left when checked, followed by four stacked horizontal bars. setChecked stores the
 * state and redraws only when that state changes.
 */
package unnamed;

import android.graphics.Canvas;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IndicatorDrawable extends PaintDrawable {
	public static final Companion COMPANION = new Companion(null);
	public static final int barColor = AppContext2.getContext().getColor(ResourceIds25.classId);
	public static final float[] barScales = {0.0F, 0.0F, 1.0F, 1.0F};
	public Boolean checked;

	public IndicatorDrawable() {
		super();
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.getClass();
		final float width = getBounds().width();
		final float height = getBounds().height();
		canvas.drawColor(-1);
		final boolean booleanValue;
		if (checked != null) {
			booleanValue = checked;
		} else {
			booleanValue = false;
		}
		final float padding = width / 16.0F;
		final float barSpace = height - padding - padding;
		// When checked, the block is 100/135 of barSpace wide. When unchecked the width is
		// -padding, so barX collapses to padding and the bars start at the left inset. For
		// example, 160x160 bounds give padding 10, barSpace 140 and a block about 103.7 wide.
		final float barWidth = booleanValue ? barSpace / 135.0F * 100.0F : -padding;
		getPaint().setColor(barColor);
		if (booleanValue) {
			canvas.drawRect(padding, padding, padding + barWidth, padding + barSpace, getPaint());
		}
		final float barX = padding + barWidth + padding;
		// Four bars and three padding gaps fill barSpace exactly: with barSpace 140 and padding
		// 10, each bar is (140 - 30) / 4 = 27.5 high.
		final float barHeight = (barSpace - padding * 3.0F) / 4.0F;
		for (int i = 0; i < 4; i++) {
			final float barY = padding + i * (barHeight + padding);
			// barScales pulls the right edge of the last two bars in by one extra padding. The
			// edge is clamped at 0 so very narrow bounds never give a negative coordinate.
			canvas.drawRect(barX, barY, kotlin.ranges.RangesKt.coerceAtLeast(width - padding - barScales[i] * padding, 0.0F), barY + barHeight, getPaint());
		}
	}

	public final IndicatorDrawable setChecked(boolean value) {
		// checked stays null until the first call, so that first call always stores the value and
		// invalidates. Later calls with an unchanged value return without a redraw.
		if (KotlinStubsKt.objectsEqual(checked, value)) {
			return this;
		}
		checked = value;
		invalidateSelf();
		return this;
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public Companion() {
		}
	}
}
