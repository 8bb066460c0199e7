/*
 * Paints its background with a ColorEvaluateDrawable built from the start color, end color and
 * fraction given in XML. Later fraction changes pass straight to that drawable.
 */
package core.writer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import core.writer.R;
import core.writer.view.ColorEvaluateDrawable;

public class ColorEvaluateView extends View {

    private final ColorEvaluateDrawable drawable;

    public ColorEvaluateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorEvaluateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorEvaluateView);
        int from = typedArray.getColor(1, 0);
        int to = typedArray.getColor(2, Integer.MIN_VALUE);
        // Base and parent base are both 1, so 50% and 50%p each give 0.5; with no value set, the
        // fraction is 0.
        float fraction = typedArray.getFraction(0, 1, 1, 0);
        typedArray.recycle();

        drawable = new ColorEvaluateDrawable(from, to, fraction);
        setBackground(drawable);
    }

    public void setFraction(float fraction) {
        drawable.setFraction(fraction);
    }
}
