/*
 * Adds a line across the top edge and one across the bottom edge, drawn after super.onDraw so they
 * sit over the normal button. Color and stroke come from XML, and each setter triggers a redraw.
 */
package core.writer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import androidx.appcompat.widget.AppCompatButton;
import android.util.AttributeSet;

import core.writer.R;

/**
 * 绘制两条装饰线
 */
public class NavButton extends AppCompatButton {
    public static final String TAG = NavButton.class.getSimpleName();

    private Paint paint = new Paint();

    private int lineColor;

    private float lineStroke;

    public NavButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        invalidate();
    }

    public float getLineStroke() {
        return lineStroke;
    }

    public void setLineStroke(float lineStroke) {
        this.lineStroke = lineStroke;
        invalidate();
    }

    public NavButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NavButton);
        lineColor = typedArray.getColor(0, Color.GRAY);
        // getDimension returns pixels, so the default stroke is 1 pixel.
        lineStroke = typedArray.getDimension(1, 1);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = canvas.getWidth();
        int h = canvas.getHeight();
        paint.setColor(lineColor);
        paint.setStrokeWidth(lineStroke);
        // The stroke is centered on y 0, so only its lower half shows and the top line looks half
        // as thick.
        canvas.drawLine(0, 0, w, 0, paint);
        // Raised by one stroke width: with h 48 and stroke 2 the line is drawn at y 46, covering
        // 45 to 47.
        canvas.drawLine(0, h - lineStroke, w, h - lineStroke, paint);
    }
}
