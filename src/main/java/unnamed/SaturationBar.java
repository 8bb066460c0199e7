/*
 * Draws a bar shaded from white to the current hue at full saturation, with a round selector on
 * it. Each selected color takes its saturation from the selector's offset divided by the bar
 * length, and its brightness stays at 1. onMeasure sets barLength, then onSizeChanged places
 * barRect, builds the gradient, sets both scale factors and places the cursor from the saturation
 * of color. setColor changes the hue, setSaturation moves the cursor, and drag moves go to an
 * attached ColorPicker; state survives recreation through a Bundle.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.larswerkman.holocolorpicker.ColorPicker;

/**
 * Displays a bar with a saturation gradient. The color used is based on the current hue set by the color wheel.
 */
@SuppressWarnings("unused")
public class SaturationBar extends View {

	public int barThickness;//BAR THICKNESS

	public int barLength;//BAR SIZE

	/**
	 * Offset of the bar's start along its length and of its center line across it; also the radius
	 * of the gray circle drawn under the selector.
	 */
	public int padding = 20;//PADDING

	public interface OnSaturationChangedListener {
	}

	public Paint barPaint;

	public Shader barGradient;

	/**
	 * The color under the selector, not the color at the bar's far end.
	 */
	public int color = Color.TRANSPARENT;

	/**
	 * HSV of the bar's fully saturated end; updateColor reads only hsv[0], the hue, from it.
	 */
	public float[] hsv = {0.0f, 0.0f, 1.0f};

	/**
	 * Saturation per pixel, 1 / barLength, set by onSizeChanged.
	 */
	public float saturationScale;

	/**
	 * Pixels per unit of saturation, equal to barLength; it stays 0 until onSizeChanged runs,
	 * which onRestoreInstanceState checks.
	 */
	public float lengthScale;

	public RectF barRect;

	public ColorPicker picker;

	public boolean dragging;

	public Paint selectorPaint;

	public Paint borderPaint;

	public boolean horizontal = true;

	public int selectorRadius;

	/**
	 * Extra length added to the desired size in onMeasure; the attribute constructors replace the
	 * default 40.
	 */
	public int extraPadding = 40;

	/**
	 * Selector center along the bar in view coordinates; touch handling keeps it between padding
	 * and padding + barLength.
	 */
	public int cursorPosition;

	public SaturationBar(Context context) {
		super(context);
		barThickness = 20;
		try {
			init(null, 0);
		} catch (NullPointerException n) {

		}
	}

	public SaturationBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray att = getContext().obtainStyledAttributes(attrs,
				R.styleable.SaturationBar, 0, 0);

		// Orientation value 0 selects a horizontal bar; any other value makes it vertical.
		horizontal = att.getInt(R.styleable.SaturationBar_orientation, 0) == 0;
		padding = att.getDimensionPixelSize(R.styleable.SaturationBar_valueBarPadding, padding);
		barThickness = att.getDimensionPixelSize(R.styleable.SaturationBar_valueBarWidth, 20);

		init(attrs, 0);
		// Must follow init, which sets selectorRadius; barThickness 20 gives radius 13, and 13 *
		// 2.2 truncates to 28, plus the start padding.
		extraPadding = (int) (selectorRadius * 2.2f) + (horizontal ? getPaddingLeft() : getPaddingTop());
		att.recycle();

	}

	public SaturationBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		TypedArray att = getContext().obtainStyledAttributes(attrs,
				R.styleable.SaturationBar, defStyle, 0);
		horizontal = att.getInt(R.styleable.SaturationBar_orientation, 0) == 0;
		padding = att.getDimensionPixelSize(R.styleable.SaturationBar_valueBarPadding, padding);

		barThickness = att.getDimensionPixelSize(R.styleable.SaturationBar_valueBarWidth, 20);

		init(attrs, defStyle);

		extraPadding = (int) (selectorRadius * 2.2f) + (horizontal ? getPaddingLeft() : getPaddingTop());
		att.recycle();

	}

	private void init(AttributeSet attrs, int defStyle) {

		barPaint = new Paint();
		// barGradient is still null here, so the bar has no shader until onSizeChanged or setColor
		// builds one.
		barPaint.setShader(barGradient);

		barRect = new RectF();

		selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Integer math: thickness 20 gives 40 / 3 = 13.
		selectorRadius = barThickness * 2 / 3; //selectorradius
		selectorPaint.setColor(color);

		borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		borderPaint.setColor(Color.GRAY);
		borderPaint.setStyle(Paint.Style.FILL);

	}

	@Override
	public void onDraw(@NonNull Canvas canvas) {
		canvas.drawRect(barRect, barPaint);

		// The selector sits at cursorPosition along the bar and at padding across it, which is the
		// bar's center line.
		int cx = (horizontal) ? cursorPosition : padding, cy = (horizontal) ? padding : cursorPosition;

		canvas.drawCircle(cx, cy, padding, borderPaint);
		canvas.drawCircle(cx, cy, selectorRadius, selectorPaint);

	}


	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Example: padding 20 and extraPadding 40 want 80 pixels along the bar; EXACTLY takes the
		// parent's size, AT_MOST caps 80 by it, and any other mode keeps 80.
		int desired = (padding * 2) + extraPadding;
		int specSize = horizontal ? widthMeasureSpec : heightMeasureSpec;
		int specMode = MeasureSpec.getMode(specSize);
		int specWSize = MeasureSpec.getSize(specSize);
		int size = desired;

		if (specMode == MeasureSpec.EXACTLY) {
			size = specWSize;
		} else if (specMode == MeasureSpec.AT_MOST) {
			size = Math.min(desired, specWSize);
		}

		barLength = size - (padding * 2);

		if (horizontal) {
			// The cross dimension is always 2 * padding, whatever the other spec says.
			setMeasuredDimension((barLength + padding * 2), (padding * 2));
		} else {
			setMeasuredDimension((padding * 2), (barLength + padding * 2));
		}
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// Assumes the Bundle built by onSaveInstanceState; any other Parcelable type fails this
		// cast.
		Bundle savedState = (Bundle) state;

		Parcelable superState = savedState.getParcelable("parent");
		super.onRestoreInstanceState(superState);

		// Rebuilds the gradient from the saved hue array, then moves the cursor to the saved
		// saturation.
		setColor(Color.HSVToColor(savedState.getFloatArray("color")));
		setSaturation(savedState.getFloat("saturation"));
		if (lengthScale == 0) {
			// Before layout the cursor is placed later by onSizeChanged, from the saturation of color.
			color = Color.HSVToColor(new float[]{hsv[0], savedState.getFloat("saturation"), 1f});
			selectorPaint.setColor(color);
		}
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();

		Bundle state = new Bundle();
		state.putParcelable("parent", superState);
		// The full-saturation end color and the selected color's saturation are saved separately
		// because restore needs both.
		state.putFloatArray("color", hsv);
		float[] hsvSat = new float[3];
		Color.colorToHSV(color, hsvSat);
		state.putFloat("saturation", hsvSat[1]);
		return state;
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// gradient end point uses the bar length from before this resize
		int xx = horizontal ? barLength + padding : barThickness;
		int yy = horizontal ? barThickness : barLength + padding;

		if (horizontal) {
			barLength = w - (padding * 2);
			// Example: horizontal, w 200, padding 20, thickness 20 gives barLength 160 and rect
			// (20, 10, 180, 30).
			barRect.set(padding, padding - (barThickness / 2), barLength + padding, padding + barThickness / 2);
		} else {
			barLength = h - (padding * 2);
			barRect.set(padding - (barThickness / 2), padding, padding + barThickness / 2, barLength + padding);
		}

		if (!isInEditMode()) {
			barGradient = new LinearGradient(padding, 0, xx, yy, new int[]{0xFFFFFFFF, Color.HSVToColor(0xFF, hsv)}, null, Shader.TileMode.CLAMP);
		} else {
			// Edit mode shows a fixed preview color and writes its HSV into hsv.
			barGradient = new LinearGradient(padding, 0, xx, yy, new int[]{0xFFFFFFFF, 0xFF81FF00}, null, Shader.TileMode.CLAMP);
			Color.colorToHSV(0xFF81FF00, hsv);
		}
		barPaint.setShader(barGradient);

		saturationScale = 1.f / barLength;
		lengthScale = (barLength / 1.f);

		float[] hsvValue = new float[3];
		Color.colorToHSV(color, hsvValue);

		if (!isInEditMode()) {
			// Example: saturation 0.5 with barLength 160 puts the cursor at 80 + 20 = 100.
			cursorPosition = Math.round(lengthScale * hsvValue[1] + padding); // SATURATION
		} else {
			cursorPosition = padding + barLength;
		}
	}

	/**
	 * Turns a view coordinate into an offset from the bar's start, clamps it to 0..barLength, then
	 * scales it to saturation; position 100 with padding 20 and barLength 160 gives 80 / 160 =
	 * 0.5. Only color changes here; callers update the paint and the picker.
	 */
	public final void updateColor(int position) {
		position = position - padding;

		if (position < 0) {
			position = 0;
		} else if (position > barLength) {
			position = barLength;
		}

		color = Color.HSVToColor(new float[]{hsv[0], position * saturationScale, 1f});
	}

	@Override
	public boolean onTouchEvent(@NonNull MotionEvent event) {
		// Stops a scrolling parent from taking over the drag once this view gets a touch.
		getParent().requestDisallowInterceptTouchEvent(true);
		float pos;

		pos = horizontal ? event.getX() : event.getY();

		switch (event.getAction()) {
			// A press outside the bar only starts dragging; a press inside moves the selector but
			// does not notify the picker.
			case MotionEvent.ACTION_DOWN:
				dragging = true;

				if (pos >= padding && pos <= padding + barLength) {
					cursorPosition = Math.round(pos);
					updateColor(Math.round(pos));
					selectorPaint.setColor(color);
					invalidate();
				}
				break;
			case MotionEvent.ACTION_MOVE:

				if (dragging) {
					if (pos >= padding && pos <= padding + barLength) {
						cursorPosition = Math.round(pos);
						updateColor(Math.round(pos));
						selectorPaint.setColor(color);

						if (picker != null) {
							picker.setNewCenterColor(color);
							picker.this__2(color);
							picker.goto__2(color);
						}

						invalidate();
					} else if (pos < padding) {
						cursorPosition = padding;
						color = 0xFFFFFFFF;
						selectorPaint.setColor(color);

						if (picker != null) {
							picker.setNewCenterColor(color);
							picker.this__2(color);
							picker.goto__2(color);
						}

						invalidate();
					} else if (pos > barLength + padding) {
						cursorPosition = barLength + padding;
						color = Color.HSVToColor(hsv);
						selectorPaint.setColor(color);

						if (picker != null) {
							picker.setNewCenterColor(color);
							picker.this__2(color);
							picker.goto__2(color);
						}
						invalidate();
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				dragging = false;
				break;
		}

		// Every event is consumed, so the view keeps receiving the rest of the gesture.
		return true;
	}


	public void setColor(int color) {
		int xx = horizontal ? barLength + padding : barThickness;
		int yy = horizontal ? barThickness : barLength + padding;
		// hsv becomes the HSV of the new color, which is also the gradient's far end.
		Color.colorToHSV(color, hsv);

		barGradient = new LinearGradient(padding, 0, xx, yy, new int[]{0xFFFFFFFF, color}, null, Shader.TileMode.CLAMP);
		barPaint.setShader(barGradient);
		// Recomputes the color at the current cursor so the selected saturation stays while the
		// hue changes.
		updateColor(cursorPosition);
		selectorPaint.setColor(this.color);

		if (picker != null) {

			picker.setNewCenterColor(this.color);

			// Which further picker method gets the color depends on these two picker checks.
			if (picker.class__3()) {
				picker.this__2(this.color);
			} else if (picker.catch__2()) {
				picker.goto__2(this.color);
			}

		}

		invalidate();
	}

	public void setSaturation(float saturation) {
		// Before layout lengthScale is 0, so the cursor lands on padding and the color gets
		// saturation 0; onRestoreInstanceState handles that case.
		cursorPosition = Math.round((lengthScale * saturation)) + padding;

		updateColor(cursorPosition);
		selectorPaint.setColor(color);

		if (picker != null) {
			picker.setNewCenterColor(color);
			picker.this__2(color);
			picker.goto__2(color);
		}

		invalidate();

	}

	public int getColor() {
		return color;
	}

	public void setColorPicker(ColorPicker picker) {
		this.picker = picker;
	}

	public void setOnSaturationChangedListener(
			OnSaturationChangedListener onSaturationChangedListener) {
	}

	public OnSaturationChangedListener getOnSaturationChangedListener() {
		return null;
	}
}
