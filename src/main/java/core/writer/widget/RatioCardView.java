/*
 * A card view whose height is its measured width times ratio, which is read from styled attributes
 * with a default of 1.
 */
package core.writer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import common.app.Styleables;

public class RatioCardView extends CardView {
    public float ratio;

    public RatioCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(attrs, Styleables.ratioCardView);
        ratio = a.getFloat(0, 1f);
        a.recycle();
    }

    public float getRatio() {
        return ratio;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes from the width spec's size, or 0 when unspecified, and the height spec
        // is replaced. With width 333 and ratio 0.5 the height is 166, because the cast truncates
        // 166.5.
        setMeasuredDimension(FrameLayout.getDefaultSize(0, widthMeasureSpec),
                FrameLayout.getDefaultSize(0, heightMeasureSpec));
        final int width = getMeasuredWidth();
        final int height = (int) (width * ratio);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
