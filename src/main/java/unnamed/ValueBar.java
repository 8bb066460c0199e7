/*
 * Draws a bar whose gradient runs from one hue and saturation at full brightness down to black,
 * with a round selector the user drags to pick the brightness, the HSV value, of that hue.
 * onMeasure and onSizeChanged set the bar length, the bar rectangle, the gradient and the
 * value-to-pixel factors. update, setValue and onTouchEvent then use those to turn a selector
 * position into the color field. Dragging, setValue and setColor pass the new color to an attached
 * ColorPicker as its center color, and the saved state keeps hue, saturation and value so a
 * restore can rebuild both.
 */
package unnamed;

import android.content.Context;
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

public class ValueBar extends View {

    public interface OnValueChangedListener {
    }

    /**
     * Pixel coordinate of the selector center along the bar axis, padding included; touch handling
     * keeps it between padding and padding + barLength.
     */
    public int         selectorPosition;
    public int         selectorRadius;

    public Paint       selectorPaint = new Paint();

    public Paint       barPaint;

    public boolean     isDragging = false;

    public RectF barRect;

    /**
     * Hue and saturation of the bar's bright end sit in slots 0 and 1; update ignores slot 2 and
     * supplies its own value.
     */
    public float[] hsv;

    /**
     * valueScale is 1 / barLength and valueOffset is barLength, both set in onSizeChanged; they
     * convert between a pixel offset and a value that runs from 1 at the bar start to 0 at its
     * end.
     */
    public float valueScale;
    public float valueOffset;
    public Shader gradientShader;

    public boolean isHorizontal;

    public int barLength;
    public int barThickness;

    /**
     * Offset of the bar start from the view edge, half of the view's cross-axis size, and the
     * radius of the selector border circle.
     */
    public int padding;

    public ColorPicker colorPicker;

    public Paint       borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int         borderWidth;

    /**
     * The selected color, built from the hue and saturation in hsv plus the value at the selector.
     */
    public int         color;

    public ValueBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        barRect = new RectF();
        hsv = new float[3];

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setDither(true);
    }

    public ValueBar(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public ValueBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ValueBar(Context context) {
        this(context, null);
    }

    /**
     * Computes color only; callers set selectorPosition and the paint and call invalidate
     * themselves. The position is made relative to the bar start, clamped to 0..barLength, and the
     * value is 1 - valueScale * offset. Example: padding 10, barLength 200 and dragPosition 110
     * give offset 100 and value 1 - 100/200 = 0.5.
     */
    public final void update(int dragPosition) {
        // position relative to the start of the bar
        dragPosition = dragPosition - padding;
        if(dragPosition < 0) {
            dragPosition = 0;
        } else {
            if(dragPosition > barLength) {
                dragPosition = barLength;
            }
        }

        // The color of the center selection is set.
        color  = Color.HSVToColor(new float[]{hsv[0], hsv[1], 1.f - valueScale * dragPosition});
    }

    public int getColor() {
        return color;
    }

    /**
     * Always returns null, in line with setOnValueChangedListener, which keeps no listener.
     */
    public OnValueChangedListener getOnValueChangedListener() {
        return null;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Bundle state = new Bundle();
        state.putParcelable("parent", superState);
        // hsv supplies hue and saturation on restore, while the separate value entry is the
        // brightness of the selected color.
        state.putFloatArray("color", hsv);
        float[] x = new float[3];
        Color.colorToHSV(color, x);
        state.putFloat("value", x[2]);

        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state is the Bundle built by onSaveInstanceState.
        Bundle savedState = (Bundle) state;

        Parcelable superState = savedState.getParcelable("parent");
        super.onRestoreInstanceState(superState);

        // setColor runs first so that hsv already holds the saved hue and saturation when setValue
        // moves the selector and builds the color from the saved value.
        setColor(Color.HSVToColor(savedState.getFloatArray("color")));
        setValue(savedState.getFloat("value"));
    }

    @Override
    public void onDraw(Canvas canvas) {
        //first draw the bar.
        canvas.drawRect(barRect, barPaint);

        float cx, cy;
        // The selector sits on the bar's center line, which lies padding pixels from the edge
        // across the bar axis.
        if(isHorizontal) {
            cx = selectorPosition;
            cy =  padding;
        } else {
            cx = padding;
            cy = selectorPosition;
        }

        // draw the selector border.
        canvas.drawCircle(cx, cy, padding, borderPaint);
        // draw the selector.
        canvas.drawCircle(cx, cy, selectorRadius, selectorPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size along the bar axis when the parent leaves it open: room for the selector at both
        // ends plus the border width.
        int intrinsicSize = 2 * padding + borderWidth;
        // Variable orientation
        int orientationMeasureSpec;
        if(isHorizontal) {
            orientationMeasureSpec = widthMeasureSpec;
        } else {
            orientationMeasureSpec = heightMeasureSpec;
        }
        int orientationMode = MeasureSpec.getMode(orientationMeasureSpec);
        int orientationSize = MeasureSpec.getSize(orientationMeasureSpec);
        int width, height;
        // Here width means the size along the bar axis in either orientation; for a vertical bar
        // it is moved into height below.
        if (orientationMode == MeasureSpec.EXACTLY) {
            width = orientationSize;
        } else if (orientationMode == MeasureSpec.AT_MOST) {
            width = Math.min(intrinsicSize, orientationSize);
        } else {
            width = intrinsicSize;
        }
        // Example: horizontal, EXACTLY 300 and padding 20 give barLength 260 and a measured size
        // of 300 by 40.
        barLength = width - 2 * padding;
        if(!isHorizontal) {
            height = barLength + 2 * padding;
            width  = 2 * padding;
        } else {
            height = 2 * padding;
            width  = barLength + 2 * padding;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int endX, endY;
        // endX and endY are the gradient's end point: the far end of the bar along its axis, and
        // barThickness across it.
        if(isHorizontal) {
            endX = barLength + padding;
            endY = barThickness;
            barLength = w - 2 * padding;
            // The bar is barThickness thick and centered on the line padding pixels from the edge;
            // integer division drops one pixel from an odd thickness.
            barRect.set(padding, padding - barThickness / 2, barLength + padding, padding + barThickness / 2);
        } else {
            endX = barThickness;
            endY = barLength + padding;
            barLength = h - 2 * padding;
            barRect.set(padding - barThickness / 2, padding, barThickness / 2 + padding, barLength + padding);
        }

        if(!isInEditMode()) {
            // The gradient runs from the stored hue and saturation at full alpha to black; in the
            // layout editor a fixed color is used instead and also copied into hsv.
            gradientShader = new LinearGradient(padding, 0, endX, endY, new int[]{Color.HSVToColor(255, hsv), Color.BLACK}, null, Shader.TileMode.CLAMP);
        } else {
            gradientShader = new LinearGradient(padding, 0, endX, endY, new int[]{0xff81ff00, Color.BLACK}, null, Shader.TileMode.CLAMP);
            Color.colorToHSV(0xff81ff00, hsv);
        }
        barPaint.setShader(gradientShader);
        //To get the value on the ValueBar based on X-coordinate of painter.
        valueScale = 1.f / barLength;
        valueOffset = barLength / 1.f;

        float[] currentHsv = new float[3];
        Color.colorToHSV(color, currentHsv);
        if(!isInEditMode()) {
            // Places the selector where the current color's value falls: value 1 at padding, value
            // 0 at padding + barLength. Example: barLength 200, padding 10 and value 0.25 give 200
            // - 50 + 10 = 160.
            selectorPosition = Math.round(barLength - valueOffset * currentHsv[2] + padding);
        } else {
            selectorPosition = padding;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keeps a scrolling parent from taking over the gesture while the selector is dragged.
        getParent().requestDisallowInterceptTouchEvent(true);

        float position;
        if(isHorizontal) {
            position = event.getX();
        } else {
            position = event.getY();
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Dragging starts even when the press lands off the bar, so a later move can still
                // take hold; a press on the bar moves the selector but does not notify
                // colorPicker.
                isDragging = true;

                // only react when the touch lands on the bar.
                if(position >= padding &&
                        position <= padding + barLength) {
                    selectorPosition = Math.round(position);
                    update(Math.round(position));
                    selectorPaint.setColor(color);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    // restrict the movement of the selector in the border of the ColorBar.
                    if (position >= padding &&
                            position <= padding + barLength) {
                        selectorPosition = Math.round(position);
                        update    (Math.round(position));

                        selectorPaint.setColor(color);

                        if (colorPicker != null) {
                            colorPicker.setNewCenterColor(color);
                            colorPicker.changeOpacityBarColor(color);
                        }

                        invalidate();
                    } else if (position < padding) {
                        selectorPosition = padding;
                        color          = Color.HSVToColor(hsv);

                        selectorPaint.setColor(color);
                        if (colorPicker != null) {
                            colorPicker.setNewCenterColor(color);
                            colorPicker.changeOpacityBarColor(color);
                        }

                        invalidate();
                    } else if (position > padding + barLength) {
                        selectorPosition = padding + barLength;
                        color          = Color.BLACK;

                        selectorPaint.setColor(color);

                        if (colorPicker != null) {
                            colorPicker.setNewCenterColor(color);
                            colorPicker.changeOpacityBarColor(color);
                        }

                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                break;
            default:
                break;
        }
        // Consuming every event keeps the rest of the gesture, its moves and the release, coming
        // to this view.
        return true;
    }

    public void setValue(float value) {
        // Inverse of update: value 1 maps to padding and value 0 to padding + barLength, and
        // update subtracts padding again. So for inputs in 0..1 the color's value equals the
        // argument.
        selectorPosition = Math.round(barLength - valueOffset * value + padding);
        update(selectorPosition);

        selectorPaint.setColor(color);

        if (colorPicker != null) {
            colorPicker.setNewCenterColor(color);
            colorPicker.changeOpacityBarColor(color);
        }

        invalidate();
    }

    /**
     * Replaces hue and saturation and rebuilds the gradient but leaves the selector in place, so
     * this.color becomes the new color at the current value. The parameter shadows the field.
     * changeOpacityBarColor is called only when hasOpacityBar() returns true.
     */
    public void setColor(int color) {
        // Same gradient end point as in onSizeChanged, taken from the current barLength.
        int endX, endY;
        if(isHorizontal) {
            endX = barLength + padding;
            endY = barThickness;
        } else {
            endX = barThickness;
            endY = barLength + padding;
        }
        Color.colorToHSV(color, hsv);

        gradientShader = new LinearGradient(padding, 0, endX, endY, new int[]{color, Color.BLACK}, null, Shader.TileMode.CLAMP);
        barPaint.setShader(gradientShader);

        // Recomputes this.color from the new hue and saturation at the selector's current value.
        update(selectorPosition);

        selectorPaint.setColor(this.color);

        if (colorPicker != null){
            colorPicker.setNewCenterColor(this.color);
            if (colorPicker.hasOpacityBar()) {
                colorPicker.changeOpacityBarColor(this.color);
            }
        }

        invalidate();
    }

    /**
     * Listeners are not supported; the given listener is ignored.
     * @param listener - the OnValueChangedListener
     */
    public void setOnValueChangedListener(OnValueChangedListener listener){
    }

    /**
     * Connects this ValueBar to a color picker, which is told about the
     * newly selected color when the user changes the ValueBar.
     *
     * @param picker - the colorPicker to be connected to.
     */
    public void setColorPicker(ColorPicker picker){
        // Only stored here; dragging, setValue and setColor use it whenever it is not null.
        colorPicker = picker;
    }
}
