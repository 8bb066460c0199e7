/*
 * Draws a badge: a rounded rectangle in the background colour with bold text centred in it. The
 * rectangle's size, its corner radius and the text size are fractions of the bounds, taken from
 * the ratio fields, and each setter invalidates so the next draw uses the new value. When a tint
 * list is set, the text colour follows the drawable's state.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

public final class TextBadgeDrawable extends BasePaintDrawable {
	public int backgroundColor;
	public int textColor;
	public float textSize;
	public float paddingRatio;
	public float widthRatio;
	public float heightRatio;
	public float radiusRatio;
	public String text;
	public float textSizeRatio;
	public ColorStateList tint;

	public TextBadgeDrawable() {
		this.backgroundColor = -65536;
		this.textColor = -1;
		// Caps the text size at 14 times the scaled density plus half a pixel; draw may lower it
		// further.
		this.textSize = 14.f * DisplayProperties.Companion.getOrCreate().getScaledDensity() + 0.5f;
		this.paddingRatio = 0.05f;
		this.widthRatio = 0.8f;
		this.heightRatio = 0.2f;
		this.radiusRatio = 0.5f;
		this.textSizeRatio = 0.6f;
	}
	public final void setBackgroundColor(int color){
		this.backgroundColor = color;
		this.invalidateSelf();
	}
	public final void setWidthRatio(float ratio){
		this.widthRatio = ratio;
		this.invalidateSelf();
	}
	public final void setText(String text){
		this.text = text;
		this.invalidateSelf();
	}

	/** A word for a button without its own icon: the text alone, over the button's area, in its tint. */
	public static TextBadgeDrawable label(String text) {
		TextBadgeDrawable drawing = new TextBadgeDrawable();
		// Gives a transparent background at full height: on 100 by 100 bounds the area is x 5 to
		// 95, y 0 to 95, and the text may reach 57 before the textSize cap applies.
		drawing.backgroundColor = 0;
		drawing.widthRatio = 0.9f;
		drawing.heightRatio = 1.0f;
		drawing.setText(text);
		return drawing;
	}

	@Override
	public void setTintList(ColorStateList tint) {
		this.tint = tint;
		this.invalidateSelf();
	}

	@Override
	public boolean isStateful() {
		return tint != null && tint.isStateful();
	}

	@Override
	protected boolean onStateChange(int[] state) {
		this.invalidateSelf();
		return true;
	}

	@Override
	public void draw(Canvas canvas) {
		if (text == null || text.length() == 0) {
			return;
		}
		float w = this.getBounds().width();
		float h = this.getBounds().height();
		if (w <= 0.0f || h <= 0.0f) {
			return;
		}
		float paddingY = h * this.paddingRatio;
		float maxWidth = w * this.widthRatio;
		float maxHeight = h * this.heightRatio;
		// rw works out to w times widthRatio: 100 wide at 0.8 gives 100 - 0.1 * 100 * 2 = 80.
		float rw = w - (1.0f - this.widthRatio) / 2 * w * 2;
		maxWidth = Math.min(maxWidth, rw);
		// With 100 by 100 bounds and the defaults, paddingY is 5, rh is 95 and maxHeight is 20, so
		// the badge spans y 75 to 95 and x 10 to 90, with radius 10.
		float rh = h - paddingY;
		maxHeight = Math.min(maxHeight, rh);
		if (maxWidth <= 0.0f || maxHeight <= 0.0f) {
			return;
		}
		float radius = Math.min(maxHeight * this.radiusRatio, Math.min(maxHeight / 2, maxWidth / 2));
		float desiredTextSize = Math.min(this.textSize, maxHeight * this.textSizeRatio);
		this.getPaint().setTextSize(desiredTextSize);
		this.getPaint().setFakeBoldText(true);
		// A word wider than the badge shrinks to fit it.
		float textWidth = this.getPaint().measureText(this.text);
		if (textWidth > maxWidth) {
			// For example, 100 px of text in an 80 px badge drops to 0.8 of the size.
			this.getPaint().setTextSize(desiredTextSize * maxWidth / textWidth);
		}

		// Badge sits horizontally centred at the bottom, above the padding.
		float left = (w - maxWidth) / 2;
		RectF rect = new RectF(left, rh - maxHeight, left + maxWidth, rh);
		this.getPaint().setColor(this.backgroundColor);
		canvas.drawRoundRect(rect, radius, radius, this.getPaint());

		Paint.FontMetrics fm = this.getPaint().getFontMetrics();
		// Ascent is negative, so subtracting half of ascent plus descent centres the glyphs
		// vertically on the rectangle.
		float baseline = rect.centerY() - (fm.ascent + fm.descent) / 2;
		this.getPaint().setColor(tint != null ? tint.getColorForState(getState(), this.textColor) : this.textColor);
		canvas.drawText(this.text, rect.centerX(), baseline, this.getPaint());
	}

	@Override
	public TextPaint createPaint() {
		TextPaint paint = new TextPaint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStyle(Paint.Style.FILL);
		// Centre alignment is why draw passes the rectangle's centre x to drawText.
		paint.setTextAlign(Paint.Align.CENTER);
		return paint;
	}
}
