/*
 * Constrains a RecyclerView to an aspect ratio. onMeasure reads ratio, basedOn and contentRatio
 * through the getters. When ratio is null, it leaves measurement to RecyclerView. Otherwise it
 * takes the driving side from the spec, computes the other side with integer truncation, and
 * measures again with both sides EXACTLY, so the list occupies a box of that shape. Both
 * constructors run initRatio after super, and the context-only one passes null attributes.
 */
package core.mate.widget.ratio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.RatioView;

public final class RatioRecyclerView extends RecyclerView implements RatioView {

    /**
     * Only 1 makes the height drive the width.
     */
    public Integer basedOn;
    /**
     * When true, the start/end padding and top/bottom padding are excluded from the ratio and then
     * added back to the result.
     */
    public boolean contentRatio;
    public Float ratio;

    @Override
    public void initRatio(Context context, AttributeSet attrs) {
        RatioView.super.initRatio(context, attrs);
    }

    @Override
    public Integer getBasedOn() {
        return this.basedOn;
    }

    @Override
    public boolean getContentRatio() {
        return this.contentRatio;
    }

    @Override
    public Float getRatio() {
        return this.ratio;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Float ratio = this.getRatio();
        if (ratio == null) super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        else {
            // An AT_MOST spec contributes its full limit here, so the driving side takes all the
            // space it is allowed.
            setMeasuredDimension(View.getDefaultSize(0, widthMeasureSpec), View.getDefaultSize(0, heightMeasureSpec));

            int measuredWidth;
            int measuredHeight;

            // basedOn == 1: the height drives the width; otherwise the width drives the height
            Integer basedOn = this.getBasedOn();
            if (basedOn != null && basedOn == 1) {
                measuredHeight = this.getMeasuredHeight();
                if (this.getContentRatio()) {
                    measuredWidth =
                            (int) ((measuredHeight - this.getPaddingTop() - this.getPaddingBottom()) / ratio) + this.getPaddingStart() + this.getPaddingEnd();
                } else {
                    measuredWidth = (int) (measuredHeight / ratio);
                }
            } else {
                // For example, width 360 and ratio 1.6 give a height of 225.
                measuredWidth = this.getMeasuredWidth();
                if (this.getContentRatio()) {
                    measuredHeight =
                            (int) ((measuredWidth - this.getPaddingStart() - this.getPaddingEnd()) / ratio) + this.getPaddingTop() + this.getPaddingBottom();
                } else {
                    measuredHeight = (int) (measuredWidth / ratio);
                }
            }

            // With exact specs, RecyclerView measures itself at the derived size.
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY));
        }
    }

    @Override
    public void setBasedOn(Integer value) {
        this.basedOn = value;
    }

    @Override
    public void setContentRatio(boolean value) {
        this.contentRatio = value;
    }

    @Override
    public void setRatio(Float value) {
        this.ratio = value;
    }

    /**
     * Attributes are null here, so initRatio runs without XML input.
     */
    public RatioRecyclerView(Context context) {
        super(context);
        initRatio(context, null);
    }

    public RatioRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRatio(context, attrs);
    }

}
