/*
 * A slider view that picks saturation for a fixed hue at full brightness and reports the result to
 * an optional ColorPicker. hsv holds the base color, and the bar is drawn with a gradient from
 * white to that color. indicatorPosition is a pixel coordinate along the bar axis that includes
 * the leading padding. updateColorFromPosition turns that coordinate into color, and setSaturation
 * and onSizeChanged map a saturation back to a coordinate using barLength. onSizeChanged must run
 * before touch or setSaturation can work, because that is where the pixel-to-saturation factors
 * are derived.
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

import com.larswerkman.holocolorpicker.ColorPicker;

public class ColorSlider extends View {
    /**
     * Length of the bar in pixels, excluding the padding at both ends.
     */
    public int barLength;
    public int barThickness;
    public ColorPicker colorPicker;
    public RectF barRect;
    public Paint barPaint;
    public Paint borderPaint;
    public Paint indicatorPaint;
    /**
     * Pixel coordinate of the indicator center along the bar axis; padding is the bar's start and
     * padding + barLength is its end.
     */
    public int indicatorPosition;
    public int indicatorRadius;
    /**
     * Base color in HSV; only its hue feeds the picked color, and the whole color sets the
     * gradient's far end.
     */
    public float[] hsv;
    /**
     * Currently picked color, recomputed from indicatorPosition; the default is magenta.
     */
    public int color;
    /**
     * Saturation per pixel, 1 / barLength; for a 200-pixel bar this is 0.005.
     */
    public float saturationStep;
    public float pixelsPerSaturation;
    public boolean touching;
    public Shader shader;
    /**
     * The same as indicatorRadius, so the bar inset and the cross-axis half size both fit the
     * indicator circle.
     */
    public int padding;
    public boolean horizontal;
    public int defaultLength;

    public interface OnSaturationChangedListener {
    }

    public ColorSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.barLength = 0;
        this.barThickness = 5;
        this.hsv = new float[3];
        this.color = -65281;
        this.barRect = new RectF();
        this.barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.indicatorRadius = 15;
        this.padding = this.indicatorRadius;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ColorSlider);
        // Attribute 0 is the orientation, where 0 means horizontal. Attribute 1 is the preferred
        // length; when it reads as -1 it is read again as a pixel size, which stays -1 if the
        // attribute is unset.
        this.horizontal = array.getInt(0, 0) == 0;
        this.defaultLength = array.getLayoutDimension(1, -1);
        if (this.defaultLength == -1) {
            this.defaultLength = array.getDimensionPixelSize(1, -1);
        }
        array.recycle();
        // The indicator starts white inside a black border ring.
        this.indicatorPaint.setColor(-1);
        this.indicatorPaint.setStrokeWidth(2.0f);
        this.indicatorPaint.setStyle(Paint.Style.FILL);
        this.borderPaint.setColor(-16777216);
        this.borderPaint.setStrokeWidth(6.0f);
        this.borderPaint.setStyle(Paint.Style.FILL);
        this.barPaint.setColor(-65281);
        this.barPaint.setStrokeWidth(6.0f);
        this.barPaint.setStyle(Paint.Style.FILL);
    }

    public int getColor() {
        return this.color;
    }

    public void setColorPicker(ColorPicker picker) {
        this.colorPicker = picker;
    }

    public void setOnSaturationChangedListener(OnSaturationChangedListener listener) {
    }

    public OnSaturationChangedListener getOnSaturationChangedListener() {
        return null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int cy;
        int cx;
        canvas.drawRect(this.barRect, this.barPaint);
        if (this.horizontal) {
            cx = this.indicatorPosition;
            cy = this.padding;
        } else {
            cx = this.padding;
            cy = this.indicatorPosition;
        }
        // The black circle fills the full padding radius. The inner circle is smaller by half the
        // 6-pixel stroke (15 - 3 = 12), so a 3-pixel black ring shows around it.
        canvas.drawCircle((float) cx, (float) cy, (float) this.padding, this.borderPaint);
        canvas.drawCircle((float) cx, (float) cy, ((float) this.indicatorRadius) - (this.borderPaint.getStrokeWidth() / 2.0f), this.indicatorPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureSpec;
        // Preferred length is defaultLength plus padding at both ends. EXACTLY takes the given
        // size, AT_MOST caps the preference, and UNSPECIFIED keeps it. Example: defaultLength 200
        // gives 230, and AT_MOST 180 gives 180 and a barLength of 150. The cross dimension is
        // always 2 * padding.
        int i = this.defaultLength + (this.padding << 1);
        if (!this.horizontal) {
            measureSpec = heightMeasureSpec;
        } else {
            measureSpec = widthMeasureSpec;
        }
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            i = size;
        } else if (mode == View.MeasureSpec.AT_MOST) {
            i = Math.min(i, size);
        }
        int newLength = i;
        this.barLength = newLength - (this.padding << 1);
        if (!this.horizontal) {
            setMeasuredDimension(this.padding << 1, newLength);
            return;
        }
        setMeasuredDimension(newLength, this.padding << 1);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        Bundle b = bundle;
        super.onRestoreInstanceState(b.getParcelable("parent"));
        // setColor runs first so hsv and the gradient are set before setSaturation recomputes the
        // picked color from the saved saturation. The cast assumes state came from
        // onSaveInstanceState.
        setColor(Color.HSVToColor(b.getFloatArray("color")));
        setSaturation(b.getFloat("saturation"));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Bundle state = new Bundle();
        Bundle bundle = state;
        bundle.putParcelable("parent", superState);
        // Saves the base color and the saturation of the picked color; restoring both gives back
        // the same picked color.
        bundle.putFloatArray("color", this.hsv);
        float[] hsv = new float[3];
        float[] floats = hsv;
        Color.colorToHSV(this.color, hsv);
        float s = floats[1];
        bundle.putFloat("saturation", s);
        return state;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        int x1;
        int x0;
        int y1;
        int y0;
        int gradientEndX;
        int gradientEndY;
        super.onSizeChanged(w, h, oldw, oldh);
        if (this.horizontal) {
            x0 = this.padding;
            // x1 or y1 uses barLength from before it is recomputed below, while barRect uses the
            // new value.
            x1 = this.padding + this.barLength;
            y0 = this.padding - (this.barThickness / 2);
            y1 = this.padding + (this.barThickness / 2);
            this.barLength = w - (this.padding << 1);
            this.barRect.set((float) x0, (float) y0, (float) (this.barLength + x0), (float) y1);
            gradientEndX = x1;
            gradientEndY = this.barThickness;
        } else {
            x0 = this.padding - (this.barThickness / 2);
            x1 = this.padding + (this.barThickness / 2);
            y0 = this.padding;
            y1 = this.padding + this.barLength;
            this.barLength = h - (this.padding << 1);
            this.barRect.set((float) x0, (float) y0, (float) x1, (float) (this.barLength + y0));
            gradientEndX = this.barThickness;
            gradientEndY = y1;
        }
        // The gradient spans the bar length measured before this resize
        if (!isInEditMode()) {
            this.shader = new LinearGradient((float) this.padding, 0.0f, (float) gradientEndX, (float) gradientEndY, new int[]{-1, Color.HSVToColor(255, this.hsv)}, (float[]) null, Shader.TileMode.CLAMP);
        } else {
            this.shader = new LinearGradient((float) this.padding, 0.0f, (float) gradientEndX, (float) gradientEndY, new int[]{-1, -8257792}, (float[]) null, Shader.TileMode.CLAMP);
            Color.colorToHSV(-8257792, this.hsv);
        }
        this.barPaint.setShader(this.shader);
        // Example: barLength 200 gives saturationStep 0.005 and pixelsPerSaturation 200.
        this.saturationStep = 1.0f / ((float) this.barLength);
        this.pixelsPerSaturation = ((float) this.barLength) / 1.0f;
        float[] hsv = new float[3];
        float[] hsv2 = hsv;
        Color.colorToHSV(this.color, hsv);
        if (!isInEditMode()) {
            // Places the indicator at the current color's saturation. Saturation 0.5 on a
            // 200-pixel bar with padding 15 gives 115.
            this.indicatorPosition = Math.round((hsv2[1] * this.pixelsPerSaturation) + ((float) this.padding));
        } else {
            this.indicatorPosition = this.padding + this.barLength;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float coord;
        // Keeps the parent from taking over the gesture while the user drags.
        getParent().requestDisallowInterceptTouchEvent(true);
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.touching = true;
                if (this.horizontal) {
                    coord = event.getX();
                } else {
                    coord = event.getY();
                }
                // A press counts only on the bar itself. It moves the indicator and recolors it
                // but, unlike a move, does not notify the picker.
                if (coord >= ((float) this.padding) && coord <= ((float) (this.padding + this.barLength))) {
                    this.indicatorPosition = Math.round(coord);
                    updateColorFromPosition(Math.round(coord));
                    this.indicatorPaint.setColor(this.color);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                this.touching = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.touching) {
                    if (this.horizontal) {
                        coord = event.getX();
                    } else {
                        coord = event.getY();
                    }
                    // Dragging past either end pins the indicator there: before the start gives
                    // white, past the end gives the full base color.
                    if (coord < ((float) this.padding) || coord > ((float) (this.padding + this.barLength))) {
                        if (coord < ((float) this.padding)) {
                            this.indicatorPosition = this.padding;
                            this.color = -1;
                            this.indicatorPaint.setColor(this.color);
                            if (this.colorPicker != null) {
                                this.colorPicker.setNewCenterColor(this.color);
                                this.colorPicker.this__3(this.color);
                                this.colorPicker.goto__3(this.color);
                            }
                            invalidate();
                            break;
                        } else if (coord > ((float) (this.padding + this.barLength))) {
                            this.indicatorPosition = this.padding + this.barLength;
                            this.color = Color.HSVToColor(this.hsv);
                            this.indicatorPaint.setColor(this.color);
                            if (this.colorPicker != null) {
                                this.colorPicker.setNewCenterColor(this.color);
                                this.colorPicker.this__3(this.color);
                                this.colorPicker.goto__3(this.color);
                            }
                            invalidate();
                            break;
                        } else {
                            break;
                        }
                    } else {
                        this.indicatorPosition = Math.round(coord);
                        updateColorFromPosition(Math.round(coord));
                        this.indicatorPaint.setColor(this.color);
                        if (this.colorPicker != null) {
                            this.colorPicker.setNewCenterColor(this.color);
                            this.colorPicker.this__3(this.color);
                            this.colorPicker.goto__3(this.color);
                        }
                        invalidate();
                        break;
                    }
                }
                break;
        }
        // Returning true for every event keeps the move and up events coming to this view.
        return true;
    }

    public void setColor(int color2) {
        int endX;
        int endY;
        if (this.horizontal) {
            endX = this.padding + this.barLength;
            endY = this.barThickness;
        } else {
            endX = this.barThickness;
            endY = this.padding + this.barLength;
        }
        // Replaces the base color but recomputes the picked color from the current
        // indicatorPosition, so the saturation stays where it was while the hue changes.
        Color.colorToHSV(color2, this.hsv);
        this.shader = new LinearGradient((float) this.padding, 0.0f, (float) endX, (float) endY, new int[]{-1, color2}, (float[]) null, Shader.TileMode.CLAMP);
        this.barPaint.setShader(this.shader);
        updateColorFromPosition(this.indicatorPosition);
        this.indicatorPaint.setColor(this.color);
        if (this.colorPicker != null) {
            this.colorPicker.setNewCenterColor(this.color);
            // After the center color is updated, only one of this__3 or goto__3 is called,
            // depending on which check returns true first.
            if (this.colorPicker.class__3()) {
                this.colorPicker.this__3(this.color);
            } else if (this.colorPicker.catch__2()) {
                this.colorPicker.goto__3(this.color);
            }
        }
        invalidate();
    }

    public void setSaturation(float saturation) {
        // Example: saturation 0.25 on a 200-pixel bar with padding 15 gives 50 + 15 = 65. Before
        // onSizeChanged the factor is 0, so the indicator sits at padding.
        this.indicatorPosition = Math.round(this.pixelsPerSaturation * saturation) + this.padding;
        updateColorFromPosition(this.indicatorPosition);
        this.indicatorPaint.setColor(this.color);
        if (this.colorPicker != null) {
            this.colorPicker.setNewCenterColor(this.color);
            this.colorPicker.this__3(this.color);
            this.colorPicker.goto__3(this.color);
        }
        invalidate();
    }

    public final void updateColorFromPosition(int position) {
        // Clamps to the bar, then saturation is pos * saturationStep with value 1 and the base
        // hue. Position 115 with padding 15 and barLength 200 gives pos 100 and saturation 0.5.
        int pos = position - this.padding;
        if (pos < 0) {
            pos = 0;
        } else if (pos > this.barLength) {
            pos = this.barLength;
        }
        this.color = Color.HSVToColor(new float[]{this.hsv[0], ((float) pos) * this.saturationStep, 1.0f});
    }
}
