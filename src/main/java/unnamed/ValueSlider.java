/*
 * Slider for the value (brightness) of an HSV colour. It draws a gradient bar from the base colour
 * to black with a round thumb. Thumb position maps linearly to value, value = 1 - (position -
 * padding) / trackLength, so the track start is the full colour and the far end is black. Touch
 * drags, setColor and setValue update the thumb position, the color field and the thumb fill, and
 * push the colour to an attached ColorPicker. scale and scaleLength are set only in onSizeChanged,
 * so value conversions made before it use 0.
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

public class ValueSlider extends View
{
    //Color
    public int color;

    //Preferred length of the bar
    public int thumbDiameter;

    //Length of the bar
    public int trackLength;
    //Rectangle of the bar
    public RectF trackRect;

    //Position of the thumb
    public int position;

    //Top and Left padding of the bar
    public int padding;

    //Orientation
    public boolean horizontal;

    //Paints
    public Paint trackPaint;
    public Paint centerPaint;
    public Paint ringPaint;

    //Conversion factors between position and value
    public float scale;
    /**
     * scale is 1 / trackLength and scaleLength is trackLength, both set in onSizeChanged.
     */
    public float scaleLength;
    
    public Shader shader;

    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP; ACTION_MOVE changes nothing while it is false.
     */
    public boolean dragging;

    public ColorPicker picker;

    public int outerRadius;
    public int trackThickness;

    //Holds hsv values
    public float[] hsv;

    public ValueSlider(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        horizontal = true;
        hsv = new float[3];
        dragging = false;
        trackRect = new RectF();
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    }

    public final void updateColorAt(int coord) {
        // Clamps the offset into 0..trackLength; e.g. padding 10 and trackLength 100 turn coord 60
        // into progress 50 and value 1 - 0.01 * 50 = 0.5.
        int progress = coord - padding;
        if (progress < 0) {
            progress = 0;
        } else if (progress > trackLength) {
            progress = trackLength;
        }

        float value = 1f - (scale * progress);

        // The three-element HSVToColor gives a fully opaque colour.
        color = Color.HSVToColor(new float[]{hsv[0], hsv[1], value});
    }

    public int getColor()
    {
        return color;
    }

    public OnValueChangedListener getOnValueChangedListener() {
        return null;
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        canvas.drawRect(trackRect, trackPaint);

        int center1;
        int center2;

        if (horizontal)
        {
            center1 = position;
            center2 = padding;
        }
        else
        {
            center1 = padding;
            center2 = position;
        }

        // The ring uses padding as its radius and the fill uses outerRadius, both centred on the
        // thumb along the track axis.
        canvas.drawCircle(center1, center2, padding, ringPaint);
        canvas.drawCircle(center1, center2, outerRadius, centerPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {

        int measureSpec = (horizontal) ? widthMeasureSpec : heightMeasureSpec;
        // With no constraint the length is padding at both ends plus thumbDiameter; EXACTLY takes
        // the given size and AT_MOST caps at it.
        int size = padding * 2 + thumbDiameter;
        int mode = MeasureSpec.getMode(measureSpec);
        int length = MeasureSpec.getSize(measureSpec);

        if (mode == MeasureSpec.EXACTLY)
        {
            size = length;
        }
        else if (mode == MeasureSpec.AT_MOST)
        {
            size = Math.min(size, length);
        }
        trackLength = size - (padding * 2);
        // The cross-axis size is always padding * 2, with the track centred at padding.
        if (horizontal)
        {
            setMeasuredDimension(size, padding * 2);
        }
        else
        {
            setMeasuredDimension(padding * 2, size);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state)
    {
        // Expects the Bundle built by onSaveInstanceState; setValue runs after setColor so the
        // saved value sets the final thumb position.
        Bundle bundle = (Bundle) state;
        Parcelable superstate = bundle.getParcelable("parent");
        super.onRestoreInstanceState(superstate);
        setColor(Color.HSVToColor(bundle.getFloatArray("color")));
        setValue(bundle.getFloat("value"));
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        Parcelable superstate = super.onSaveInstanceState();
        Bundle state = new Bundle();
        state.putParcelable("parent", superstate);
        // Stores the base hsv array and, separately, the value component of the current thumb
        // colour.
        state.putFloatArray("color", hsv);
        float[] value = new float[3];
        Color.colorToHSV(color, value);
        state.putFloat("value", value[2]);
        return state;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        int offsetX;
        int offsetY;

        if (horizontal)
        {
            offsetX = trackLength + padding;
            offsetY = trackThickness;
            trackLength = w - (2 * padding);
            // A strip trackThickness thick, centred on y = padding and running from padding to
            // padding + trackLength.
            trackRect.set(padding, padding - offsetY / 2, padding + trackLength, padding + offsetY /2);

        }
        else
        {
            offsetX = trackThickness;
            offsetY = trackLength + padding;
            trackLength = h - (2 * padding);
            trackRect.set(padding - offsetX /2, padding, padding + offsetX /2, padding + trackLength);
        }
        if (!isInEditMode())
        {
            shader = new LinearGradient(padding, 0, offsetX, offsetY, new int[]{Color.HSVToColor(255, hsv), Color.BLACK}, null, Shader.TileMode.CLAMP);
        }
        else
        {
            // In the layout editor a fixed sample colour is drawn and copied into hsv.
            shader = new LinearGradient(padding, 0, offsetX, offsetY, new int[]{0xff81ff00, Color.BLACK}, null, Shader.TileMode.CLAMP);
            Color.colorToHSV(0xff81ff00, hsv);
        }

        trackPaint.setShader(shader);

        // E.g. trackLength 200 gives scale 0.005, so each pixel along the track lowers value by
        // 0.005.
        scale = 1f / trackLength;
        scaleLength = trackLength / 1f;

        float[] value = new float[3];
        Color.colorToHSV(color, value);
        if (!isInEditMode())
        {
            // Inverse of updateColorAt: value 1 puts the thumb at padding and 0 at the far end;
            // e.g. trackLength 200, padding 10, value 0.25 gives 200 - 50 + 10 = 160.
            position = Math.round(trackLength - scaleLength * value[2] + padding);
        }
        else
        {
            position = padding;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Keeps parent views from intercepting the rest of this gesture.
        getParent().requestDisallowInterceptTouchEvent(true);

        float position = horizontal ? event.getX() : event.getY();

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:

                dragging = true;
                // A press outside the track still starts a drag but leaves the thumb where it is.
                if (position >= padding && position <= padding + trackLength)
                {
                    this.position = Math.round(position);
                    updateColorAt(Math.round(position));
                    centerPaint.setColor(color);
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (dragging)
                {
                    if (position >= padding && position <= padding + trackLength)
                    {
                        this.position = Math.round(position);
                        updateColorAt(Math.round(position));
                        centerPaint.setColor(color);
                        if (picker != null)
                        {
                            // Unlike ACTION_DOWN, moves also push the colour to the picker.
                            picker.setNewCenterColor(color);
                            picker.changeOpacityBarColor(color);
                        }
                        invalidate();
                    }
                    else if (position < padding)
                    {
                        // Dragged before the start, the thumb pins at padding and the colour
                        // becomes hsv itself, including its stored value component.
                        this.position = padding;
                        color = Color.HSVToColor(hsv);
                        centerPaint.setColor(color);
                        if (picker != null)
                        {
                            picker.setNewCenterColor(color);
                            picker.changeOpacityBarColor(color);
                        }
                        invalidate();
                    }
                    else if (position > padding + trackLength)
                    {
                        // Dragged past the end, the thumb pins at the far end and the colour
                        // becomes black.
                        this.position = padding + trackLength;
                        color = Color.BLACK;
                        centerPaint.setColor(color);
                        if (picker != null)
                        {
                            picker.setNewCenterColor(color);
                            picker.changeOpacityBarColor(color);
                        }
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                break;

            default:
                break;
        }
        return true;
    }

    public void setColor(int color)
    {
        int offsetX;
        int offsetY;

        if (horizontal)
        {
            offsetX = trackLength + padding;
            offsetY = trackThickness;
        }
        else
        {
            offsetX = trackThickness;
            offsetY = trackLength + padding;
        }

        Color.colorToHSV(color, hsv);
        // The gradient runs from the given colour to black; the thumb colour is then recomputed at
        // the current position from the new hue and saturation.
        shader = new LinearGradient(padding, 0, offsetX, offsetY, new int[]{color, Color.BLACK}, null, Shader.TileMode.CLAMP);
        trackPaint.setShader(shader);
        updateColorAt(position);
        centerPaint.setColor(this.color);
        if (picker != null)
        {
            picker.setNewCenterColor(this.color);
            // changeOpacityBarColor is called here only when hasOpacityBar returns true, while setValue and dragging
            // call it unconditionally.
            if (picker.hasOpacityBar())
            {
                picker.changeOpacityBarColor(this.color);
            }
        }
        invalidate();
    }

    public void setColorPicker(ColorPicker picker)
    {
        this.picker = picker;
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
    }

    public void setValue(float value)
    {
        // Same mapping as in onSizeChanged: value 1 puts the thumb at padding and 0 at padding +
        // trackLength.
        position = Math.round(trackLength - scaleLength * value + padding);
        updateColorAt(position);
        centerPaint.setColor(color);

        if (picker != null)
        {
            picker.setNewCenterColor(color);
            picker.changeOpacityBarColor(color);
        }

        invalidate();
    }

    public interface OnValueChangedListener {
    }

}
